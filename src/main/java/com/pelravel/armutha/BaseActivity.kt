/*
 * Base activity that sets its content view in onCreate unless shouldSetContent is false, then
 * takes the application instance and shows a dialog for each BaseResponse posted to
 * commonErrorLiveData. RxJava subscriptions registered through add are held together and disposed
 * in onDestroy. The base context is wrapped with the app's default locale, and any override
 * configuration is rebuilt from current resources keeping only its own uiMode. Network, timeout
 * and unknown errors share one dialog that closes the screen. getAppUserDetail hands out the
 * cached user or fetches and caches it first.
 */
package com.pelravel.armutha

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.pelravel.armutha.app.ArmutHAApp
import com.pelravel.armutha.helper.DialogHelper
import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.core.base.BaseActivityContract
import com.pelravel.core.helper.LanguageContextWrapper
import com.pelravel.core.transformers.Transformers
import com.pelravel.core.widgets.MaterialLoader
import com.pelravel.data.repository.UsersRepository
import com.pelravel.data.service.models.base.BaseResponse
import com.pelravel.data.service.models.base.ErrorDetailsItem
import com.pelravel.data.service.models.usermodel.User
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

@SuppressLint("SupportAnnotationUsage")
abstract class BaseActivity : AppCompatActivity(), BaseActivityContract {

    companion object {
        /**
         * Runs once when the companion loads, before any activity of this type is built, so vector
         * drawables from resources work on compat views.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        @JvmStatic
        private fun saveUserAndReturn(
            activity: BaseActivity,
            user: User
        ): ObservableSource<User> {
            // Called from concatMap, so the user is stored on the app before downstream observers
            // receive it.
            activity.app.saveUser(user)
            return Observable.just(user)
        }


        @JvmStatic
        private fun showResponseMessage(
            activity: BaseActivity,
            baseResponse: BaseResponse
        ) {
            // A BaseResponse with a null message still shows a dialog, using the generic problem
            // text.
            DialogHelper.showMessage(
                activity,
                baseResponse.message ?: activity.getString(R.string.problem_occured_warning),
                { dialog, dialogAction -> dismissDialog(dialog, dialogAction) },
                null,
                R.string.warning_okay,
                R.string.info,
                false,
            )
        }

        private fun dismissDialog(
            dialog: MaterialDialog,
            dialogAction: DialogAction,
        ) {
            dialog.dismiss()
        }

        @JvmStatic
        private fun dismissAndGoBack(
            activity: BaseActivity,
            dialog: MaterialDialog,
            dialogAction: DialogAction,
        ) {
            // Closing the dialog and then going back takes the user off the screen that failed.
            dialog.dismiss()
            activity.onBackPressed()
        }

        private fun dismissDialogOnly(
            dialog: MaterialDialog,
            dialogAction: DialogAction
        ) {
            dialog.dismiss()
        }
    }

    /**
     * Assigned in onCreate after setContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var app: ArmutHAApp
    /**
     * Null until showLoading runs, and hideLoading dereferences it with !!, so hideLoading must
     * follow a showLoading.
     */
    private var loader: MaterialLoader? = null

    @Inject
    lateinit var dataSaver: DataSaver

    @Inject
    lateinit var usersRepository: UsersRepository

    /**
     * Disposed once in onDestroy; a disposed CompositeDisposable disposes anything added
     * afterwards straight away.
     */
    private val disposables = CompositeDisposable()

    var commonErrorLiveData = MutableLiveData<BaseResponse>()

    /**
     * Read only in onCreate, so a subclass must set it to false before calling super.onCreate to
     * provide its own content.
     */
    var shouldSetContent = true

    override fun add(d: Disposable) {
        disposables.add(d)
    }

    /** Adds this disposable to the activity's disposables, which are disposed with the activity. */
    @JvmName("addDisposable")
    fun Disposable.add() = add(this)

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            // Copies every current setting into the override, then puts back the requested uiMode.
            // For example, an override asking for night mode keeps night mode while the locale and
            // other values come from the wrapped base resources.
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(newBase: Context) {
        // Uses the application context because the activity's own app field is not set yet at this
        // point.
        super.attachBaseContext(
            LanguageContextWrapper.wrap(
                newBase,
                ArmutHAApp.defaultLocale(newBase.applicationContext)
            )
        )
    }

    fun getAppUserDetail(): Observable<User> =
        when (app.user) {
            null -> usersRepository.getUserDetail(TokenHelper.getToken(dataSaver))
                .compose(Transformers.applySchedulers())
                .concatMap { saveUserAndReturn(this, it) }

            else -> Observable.just(app.user)
        }

    @LayoutRes
    abstract fun getLayout(): View


    override fun hideLoading() {
        DialogHelper.hideDialog(
            loader!!
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (shouldSetContent) {
            // getLayout() is called before app is assigned, so it must not touch app.
            setContentView(getLayout())
        }
        app = application as ArmutHAApp

        commonErrorLiveData.observe(this, Observer {
            // Observing with this activity as owner means posted errors are shown only while it is
            // started, and the observer is removed when it is destroyed.
            showResponseMessage(this, it)
        })

    }

    override fun onDestroy() {
        // Disposes pending subscriptions before the framework tears the activity down, so their
        // callbacks no longer reach it.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onNetworkError() {
        // Network errors and unknown errors both reuse the timeout dialog.
        onTimeout()
    }

    override fun onTimeout() {
        // The dialog cannot be cancelled by the final false flag only if DialogHelper reads it
        // that way; its positive action dismisses and goes back.
        DialogHelper.showMessage(
            this,
            getString(R.string.try_again),
            { dialog, dialogAction -> dismissAndGoBack(this, dialog, dialogAction) },
            null,
            R.string.warning_okay,
            R.string.info,
            false,
        )
    }

    override fun onUnknownError() {
        onTimeout()
    }

    override fun showLoading() {
        // Passes the current loader, null on the first call, and keeps the returned one for
        // hideLoading.
        loader = DialogHelper.showLoader(
            this,
            loader
        )
    }

    override fun showMessage(
        message: String, errorDetails: List<ErrorDetailsItem>?
    ) {
        // errorDetails is not shown; only the message appears, and the action just dismisses the
        // dialog.
        DialogHelper.showMessage(
            this,
            message,
            { dialog, dialogAction -> dismissDialogOnly(dialog, dialogAction) },
            null,
            R.string.warning_okay,
            R.string.info,
            false,
        )
    }
}
