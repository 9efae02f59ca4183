/*
 * Shows the signed-in user's profile in a list, or a login prompt when nobody is signed in, and
 * sends list taps to screens, dialogs and network calls. updateUI picks the state, and
 * loadUserDetail fetches the user and rebuilds ProfileAdapter with this fragment as both click
 * listeners. The user and the adapter are shared state that several click handlers read, so those
 * handlers assume a fetch has already succeeded. Results from started activities, the photo picker
 * and the delete dialog come back through onActivityResult, onRequestPermissionsResult and the
 * dialog callbacks. Those paths then reload the user or update the adapter.
 */
package com.pelravel.armutha.ui.userprofile

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.FragmentUserProfileBinding
import com.pelravel.armutha.delegate.viewBinding
import com.pelravel.armutha.fragments.BasicFragment
import com.pelravel.armutha.fragments.DialogDeleteCardFragment
import com.pelravel.armutha.fragments.DialogDownloadHVApp
import com.pelravel.armutha.fragments.DialogLogoutFragment
import com.pelravel.armutha.fragments.rateUs.DialogRateUsFragment
import com.pelravel.armutha.helper.DialogHelper
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.helper.KeyBoardHelper
import com.pelravel.armutha.helper.PermissionHelper
import com.pelravel.armutha.helper.PhotoSelectorHelper
import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.helper.ToolbarHelper
import com.pelravel.armutha.helper.UserAuthListener
import com.pelravel.armutha.manager.DeviceTokenManager
import com.pelravel.armutha.ui.login.LoginActivity
import com.pelravel.armutha.ui.main.MainActivity
import com.pelravel.armutha.ui.userprofile.adapter.CreditCardDeleteImageClickListener
import com.pelravel.armutha.ui.userprofile.adapter.ProfileAdapter
import com.pelravel.armutha.ui.userprofile.adapter.viewholder.factory.ProfileViewHolderFactoryImpl
import com.pelravel.armutha.ui.userprofile.helper.ProfileItemClickListener
import com.pelravel.armutha.ui.userprofile.helper.SuggestFriendsHelper
import com.pelravel.armutha.ui.web.WebActivity
import com.pelravel.armutha.utils.ArmutUtils
import com.pelravel.armutha.utils.setVisible
import com.pelravel.armutha.utils.startActivityWithAnim
import com.pelravel.core.transformers.Transformers
import com.pelravel.data.repository.CreditCardRepository
import com.pelravel.data.repository.ImageUploadRepository
import com.pelravel.data.repository.ProfileRepository
import com.pelravel.data.service.models.ImageUploadResponse
import com.pelravel.data.service.models.base.BaseResponse
import com.pelravel.data.service.models.usermodel.User
import com.pelravel.sentinelclient.SentinelHelper
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource
import timber.log.Timber

/**
 * Hilt injects the repositories and helpers before onAttach. The host activity must be a
 * MainActivity that implements UserAuthListener and OnFragmentInteractionListener, because the
 * code casts to all three.
 */
@AndroidEntryPoint(BasicFragment::class)
class UserProfileFragment : Hilt_UserProfileFragment(), DialogDeleteCardFragment.DeleteButtonClickListener,
    CreditCardDeleteImageClickListener, DialogLogoutFragment.LogoutCallback, ProfileItemClickListener {

    /**
     * Set to this in onAttach and handed to the view holder factory so that card delete taps
     * return to onDeleteCardImageClicked.
     */
    private lateinit var callback: CreditCardDeleteImageClickListener
    /**
     * Set only by a successful loadUserDetail. The picture, add-card and upload paths read it and
     * throw if no fetch has finished yet.
     */
    lateinit var user: User

    @Inject
    lateinit var photoSelectorHelper: PhotoSelectorHelper
    @Inject
    lateinit var imageUploadRepository: ImageUploadRepository

    companion object {
        /**
         * Request code for AddNewCreditCardActivity. A RESULT_OK with this code reloads the user
         * so new cards appear.
         */
        private const val REQUEST_CODE_PROFILE_INFO_UPDATE = 100
        /**
         * Used as the request code when ProfileInfoActivity is opened, despite its name.
         */
        const val RESULT_LOGOUT = 101

        /**
         * Request code for LoginActivity. On RESULT_OK, onActivityResult treats it as a fresh
         * login.
         */
        const val RESULT_LOGIN = 102
        /**
         * Code shared by the camera permission request and the check in
         * onRequestPermissionsResult.
         */
        private const val REQUEST_CODE_PROFILE_PHOTO = 1
        const val TAG = "Profile_Fragment"
        private const val DELETE_CARD_DIALOG_REQ_CODE = 899
        const val FULL_NAME = "FULL_NAME"
    }

    /**
     * Bound to the view created in onCreateView, so it is only usable between onViewCreated and
     * onDestroyView.
     */
    private val binding by viewBinding(FragmentUserProfileBinding::bind)
    private lateinit var mListener: OnFragmentInteractionListener
    private lateinit var logStatusListener: UserAuthListener

    @Inject
    lateinit var creditCardRepository: CreditCardRepository

    @Inject
    lateinit var sentinelHelper: SentinelHelper

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var easyImage: EasyImage

    @Inject
    lateinit var deviceTokenManager: DeviceTokenManager

    /**
     * Rebuilt on every successful user fetch. deleteCardAt and onProfilePictureUploaded need at
     * least one fetch done first.
     */
    private lateinit var profileAdapter: ProfileAdapter
    /**
     * Carries responses passed to the error transformers. Its observer hides the loader and shows
     * the message in a dialog.
     */
    private var responseLiveData = MutableLiveData<BaseResponse>()
    private lateinit var profileItemClickListener: ProfileItemClickListener
    /**
     * Holds the running user fetch so that a new fetch or onDestroyView can cancel it.
     */
    private var userDetailDisposable: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_user_profile, container, false)
    }

    /**
     * Removes the card only from the adapter, after the server delete has already succeeded.
     */
    private fun deleteCardAt(creditCardPosition: Int) {
        profileAdapter.deleteCard(creditCardPosition)
    }

    private fun openLoginScreen(view: View) {
        // Started for a result so that a successful login comes back to onActivityResult.
        startActivityForResult(Intent(activity, LoginActivity::class.java), RESULT_LOGIN)
        IntentHelper.setTranslateAnimation(activity as MainActivity)
    }

    private fun switchToProjectsTab(view: View) {
        // Asks the host to switch to tab index 1.
        mListener.changeTab(1)
    }

    private fun handleResponseMessage(response: BaseResponse) {
        binding.loadingLayoutFullScreen.root.setVisible(false)
        showMessage(response.message)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ToolbarHelper.initToolbar((activity as MainActivity),
                binding.toolbar.root, R.drawable.empty_drawable, false, getString(R.string.tab4_profile))

        binding.noProfile.notLoggedinLoginTv.setOnClickListener { openLoginScreen(it) }
        binding.noProfile.newProjectBtn.setOnClickListener { switchToProjectsTab(it) }
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        responseLiveData.observe(viewLifecycleOwner, { response -> handleResponseMessage(response) })
    }

    /**
     * This copies the companion TAG into the tag field of BasicFragment (named through the base
     * class, since the companion constant is a static field of the same name).
     */
    override fun setTag() {
        (this as BasicFragment).TAG = Companion.TAG
    }

    /**
     * Signed out: shows the placeholder, logs a page view and returns before any network call.
     * Signed in: hides it, shows the list and fetches the user.
     */
    override fun updateUI() {
        if (!TokenHelper.isUserLoggedIn(dataSaver)) {
            binding.noProfile.notLoggedinCl.setVisible(true)
            sentinelHelper.trackPageView(getString(R.string.sentinel_profile_not_logged_in))
            return
        } else {
            binding.noProfile.notLoggedinCl.setVisible(false)
        }
        binding.profileRv.setVisible(true)
        loadUserDetail()
    }

    /**
     * Runs in order: show the signed-out placeholder, clear app state, unregister the device
     * token, run post-unregister tasks, then tell the host the auth status changed.
     */
    override fun logoutSuccessful() {
        binding.noProfile.notLoggedinCl.setVisible(true)
        app.logout()
        deviceTokenManager.unregisterDevice()
        app.postUnregisterTasks()
        logStatusListener.onAuthStatusChanged()
        dataSaver.putString("", "")
    }

    override fun onAccountInfoClick() {
        startActivityForResult(Intent(activity, ProfileInfoActivity::class.java), RESULT_LOGOUT)
        IntentHelper.setTranslateAnimation(activity as MainActivity)
    }

    private fun showMessage(responseMessage: String?) {
        // A null message falls back to the generic error text.
        val message: String = responseMessage ?: getString(R.string.default_error)
        DialogHelper.showMessage(requireContext(), message,
            { dialog, _ ->
                dialog.dismiss()
            },
            null,
            R.string.warning_okay, R.string.info, false)
    }

    @SuppressLint("CheckResult")
    private fun loadUserDetail() {
        binding.loadingLayoutFullScreen.root.setVisible(true)
        // Cancels any earlier fetch so that only the latest response rebuilds the adapter.
        userDetailDisposable?.dispose()
        userDetailDisposable = usersRepository.getUserDetail(TokenHelper.getToken(dataSaver))
            .compose(Transformers.applySchedulers())
            .compose(Transformers.handleError(responseLiveData))
            .subscribe({ user ->
                binding.loadingLayoutFullScreen.root.setVisible(false)
                // Assigned before the adapter is built, so the click handlers see the same user
                // object that the adapter shows.
                this.user = user
                binding.profileRv.setVisible(true)
                KeyBoardHelper.hideKeyboard(activity as Activity)
                // A new adapter is made on every fetch instead of updating the old one. It gets
                // all ProfileConstants rows, the user's cards and both listeners, which onAttach
                // set to this.
                profileAdapter = ProfileAdapter(
                    ProfileConstants.values(),
                    user.creditCards,
                    this.user,
                    ProfileViewHolderFactoryImpl(profileItemClickListener, callback)
                )
                binding.profileRv.adapter = profileAdapter
                // Stores the fetched user on the application object.
                app.saveUser(user)
            }, {
                Timber.d(it)
            })
    }

    override fun onDestroyView() {
        // Cancelling here keeps a late response from touching a binding whose view is gone.
        userDetailDisposable?.dispose()
        userDetailDisposable = null
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        callback = this
        // Throws ClassCastException if the host lacks either interface. onAttach runs before any
        // view or click exists, so these fields are set before they are used.
        logStatusListener = context as UserAuthListener
        mListener = context as OnFragmentInteractionListener
        profileItemClickListener = this
        super.onAttach(context)
    }

    override fun onBeProClick() {
        val intent = Intent(activity, WebActivity::class.java)
        intent.putExtra("URL", getString(R.string.be_a_pro_url))
        intent.putExtra("TITLE", getString(R.string.profile_be_pro))
        requireContext().startActivityWithAnim(intent, activity as MainActivity)
    }

    override fun onCameraImageClick() {
        // If the helper returns true the chooser opens at once. Otherwise the answer arrives in
        // onRequestPermissionsResult under this same code.
        if (PermissionHelper.requestCameraPermission(this, REQUEST_CODE_PROFILE_PHOTO)) {
            easyImage.openChooser(this)
        }
    }

    override fun onChangePasswordClick() {
        val intent = Intent(activity, UpdatePasswordActivity::class.java)
        requireContext().startActivityWithAnim(intent, activity as MainActivity)
    }

    override fun onContactUsClick() {
        DialogHelper.showMessage(requireActivity(), getString(R.string.send_email),
            { _, _ ->
                ArmutUtils.sendMail(null, activity)
            },
            { dialog, _ -> dialog.dismiss() },
            R.string.send
        )
        // The tap is tracked when the dialog is shown, whether or not the user sends mail.
        sentinelHelper.trackButtonTap(getString(R.string.sentinel_profile), getString(R.string.sentinel_button_contact))
    }

    override fun onHelpCenterClick() {
        val intent = Intent(activity, WebActivity::class.java)
        intent.putExtra("URL", "https://support.example/hc/tr")
        intent.putExtra("TITLE", getString(R.string.support_center))
        requireContext().startActivityWithAnim(intent, activity as MainActivity)
        sentinelHelper.trackButtonTap(getString(R.string.sentinel_profile), getString(R.string.support_center))
    }

    private fun onProfilePictureUploaded(it: ImageUploadResponse) {
        // Only the image name from the response is stored. notifyDataSetChanged then redraws every
        // row so the new picture appears.
        user.userInfo?.picUrl = it.imageName
        profileAdapter.notifyDataSetChanged()
    }

    override fun onSuggestFriendsClick() {
        SuggestFriendsHelper().suggestToFriends(requireContext())
    }

    override fun onRateAppClick() {
        DialogRateUsFragment.newInstance(true).show(requireActivity().supportFragmentManager, "rateUsDialogFragment")
    }

    override fun onProfilePictureClick() {
        // Nothing opens when the user has no picture. userInfo itself must be non-null, or this
        // throws.
        if (user.userInfo!!.picUrl.isNullOrEmpty()) { return }

        IntentHelper.openFullScreenImageActivity(
            requireActivity(),
            arrayOf(user.userInfo!!.picUrl!!),
            0,
            isUserPhoto = true
        )
    }

    override fun onAddNewCardClick() {
        val intent = Intent(activity, AddNewCreditCardActivity::class.java)
        intent.putExtra(FULL_NAME, user.userInfo!!.fullName)
        // A RESULT_OK here reaches the general reload in onActivityResult.
        startActivityForResult(intent, REQUEST_CODE_PROFILE_INFO_UPDATE)
        IntentHelper.setTranslateAnimation(activity as MainActivity)
    }

    override fun onDeleteCardImageClicked(position: Int, cardId: Int) {
        val fragment = DialogDeleteCardFragment.newInstance(
                getString(R.string.credit_card_delete),
                getString(R.string.credit_card_delete_question),
                getString(R.string.yes_upper_case),
                getString(R.string.cancel),
                cardId,
                position
        )
        // The target fragment lets the dialog call onDeleteButtonClickedFromDialog here, with the
        // card id and list position it received.
        fragment.setTargetFragment(this, DELETE_CARD_DIALOG_REQ_CODE)
        fragment.show(requireFragmentManager(), "deleteDialog")
    }

    override fun onDeleteButtonClickedFromDialog(creditCardId: Int, creditCardPosition: Int) {
        // The server deletes by card id, while the list removes by position. Errors go through
        // responseLiveData and leave the list unchanged.
        creditCardRepository.deleteCard(TokenHelper.getToken(dataSaver), creditCardId)
            .compose(Transformers.applyCompletableSchedulers())
            .compose(Transformers.handleErrorCompletable(responseLiveData))
            .subscribe({
               deleteCardAt(creditCardPosition)
            }, {
                Timber.d(it)
            })
    }

    override fun onLogoutClick() {
        val fragment = DialogLogoutFragment.newInstance()
        // The child manager ties the dialog to this fragment. The dialog reports back through
        // logoutSuccessful.
        fragment.show(childFragmentManager, "logoutDialog")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Any denial shows the toast, whatever the request code. A grant only acts for the profile
        // photo code.
        if (PermissionHelper.checkPermissionGranted(grantResults)) {
            if (requestCode == REQUEST_CODE_PROFILE_PHOTO) {
                easyImage.openChooser(this)
            }
        } else {
            Toast.makeText(context, getString(R.string.permissison_needed), Toast.LENGTH_LONG).show()
        }
    }

    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Non-OK results, such as a cancelled login or picker, are ignored completely.
        if (resultCode == Activity.RESULT_OK) {
            // Every OK result goes to EasyImage first, so picker results start an upload here
            // before the request code switch below.
            easyImage.handleActivityResult(requestCode, resultCode, data, requireActivity(), object : DefaultCallback() {
                override fun onImagePickerError(error: Throwable, source: MediaSource) {
                    Timber.d(error)
                }

                override fun onMediaFilesPicked(imageFiles: Array<out MediaFile>, source: MediaSource) {
                    // An empty pick gives null, so no upload starts.
                    val picturePath: String? = imageFiles.firstOrNull()?.file?.absolutePath
                    picturePath?.let { uploadProfilePicture(it) }
                }
            })


            when (requestCode) {
                 // After login the signed-out placeholder is hidden and the user and profiles are
                 // fetched. For example, request code 102 with RESULT_OK fetches once here, and
                 // the check below then only notifies the auth listener.
                 RESULT_LOGIN -> {
                     binding.noProfile.notLoggedinCl.setVisible(false)
                     loadUserDetail()
                     loadProfiles()
                 }
            }
            super.onActivityResult(requestCode, resultCode, data)
            // After a login only the auth listeners are notified; every other result reloads the profile
            if (requestCode != RESULT_LOGIN)
                loadUserDetail()
             else {
                logStatusListener.onAuthStatusChanged() }
        }
    }

    private fun loadProfiles() {
        // No error transformer is used here, so failures are only logged.
        profileRepository.profilesGet(TokenHelper.getToken(dataSaver))
            .compose(Transformers.applySchedulers())
            .subscribe({
                // The download dialog appears only when the profile list is non-empty. A null or
                // empty list shows nothing.
                if (!it.isNullOrEmpty()) {
                    val fragment = DialogDownloadHVApp()
                    fragment.show(childFragmentManager, "DialogDownloadHVApp")
                }
            }, {
                Timber.d(it)
            })
    }

    private fun uploadProfilePicture(picturePath: String) {
        val file = File(picturePath)
        val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        val filePart = MultipartBody.Part.createFormData("file", file.name, requestBody)
        // The upload needs the user id from the loaded user. A picture chosen before any fetch
        // would throw here.
        imageUploadRepository.uploadProfilePicture(user.userInfo!!.userId, filePart, TokenHelper.getToken(dataSaver))
                .compose(Transformers.applySchedulers())
                .subscribe({
                    onProfilePictureUploaded(it)
                }, {
                    Timber.d(it)
                    // Upload failures show a fixed photo upload message instead of the server's
                    // text.
                    showMessage(getString(R.string.photo_upload_message))
                })
    }


}
