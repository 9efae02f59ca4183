/*
 * Base class for Hilt-injected fragments that gives subclasses an injected users repository and
 * data saver, the application object and an attached flag. The flag follows onAttach and onDetach.
 * The app reference is set in onCreate, so getAppUserDetail may only run after that.
 * getAppUserDetail returns the user cached on the app or fetches it with the stored token, caching
 * it before emitting. Each subclass implements setTag, which the base init block calls while the
 * object is being constructed, before the subclass's own property initializers run.
 */
package com.pelravel.armutha.fragments

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pelravel.armutha.app.ArmutHAApp
import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.core.transformers.Transformers
import com.pelravel.data.repository.UsersRepository
import com.pelravel.data.service.models.ProTeamResponse
import com.pelravel.data.service.models.usermodel.User
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
abstract class BasicFragment : Hilt_BasicFragment() {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var app: ArmutHAApp

    @JvmField
    var TAG = "Basic Fragment"
    /**
     * True from onAttach until onDetach, so callers can check it before touching the host.
     */
    var attached = false

    @Inject
    lateinit var usersRepository: UsersRepository

    @Inject
    lateinit var dataSaver: DataSaver

    // Loads the user from the repository and caches it in the app when it is not available yet
    fun getAppUserDetail(): Observable<User> {
            return if (app.user == null) {
                usersRepository.getUserDetail(TokenHelper.getToken(dataSaver))
                        .compose(Transformers.applySchedulers())
                        .concatMap { user: User ->
                            app.saveUser(user)
                            Observable.just(user)
                        }
            } else {
                Observable.just(app.user)
            }
        }

    abstract fun setTag()
    open fun updateUI() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attached = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app = requireActivity().application as ArmutHAApp
    }

    override fun onDetach() {
        attached = false
        super.onDetach()
    }

    interface OnFragmentInteractionListener {
        fun replaceFragment(fragment: Fragment, frameId: Int, tag: String? = "")
        fun displayBottomBar(display: Boolean)
        fun changeTab(tabIndex: Int)
        val proTeamSubject: BehaviorSubject<List<ProTeamResponse>>
    }

    interface CreditCardsCallback {
        fun newCreditCardAdded(successful: Boolean)
    }

    /**
     * Runs during construction, so setTag must not rely on injected fields, app or subclass
     * properties.
     */
    init {
        setTag()
    }
}
