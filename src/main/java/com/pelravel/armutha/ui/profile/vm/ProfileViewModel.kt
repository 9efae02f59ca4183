/*
 * Loads one profile response and splits it into display models for the profile screen, each
 * exposed through its own read-only LiveData. getProfileInfo fetches the profile.
 * applyProfileResponse then builds the share link and the verification, more-info, comment-count
 * and activity models into lateinit fields. publishProfileData copies those fields into the
 * LiveData together with the photo pair. The lateinit fields are the shared state between these
 * two steps, so reading them before a response has been mapped throws.
 */
package com.pelravel.armutha.ui.profile.vm

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pelravel.armutha.R
import com.pelravel.armutha.helper.PhoneNumberHelper
import com.pelravel.armutha.helper.ResourceManager
import com.pelravel.armutha.ui.profile.models.CommentCountModel
import com.pelravel.armutha.ui.profile.models.MoreInfoModel
import com.pelravel.armutha.ui.profile.models.ProfileActivityModel
import com.pelravel.armutha.ui.profile.models.VerificationInfoModel
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.core.base.BaseViewModel
import com.pelravel.core.transformers.Transformers
import com.pelravel.data.repository.ProfileRepository
import com.pelravel.data.service.models.ProfileResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class ProfileViewModel @Inject constructor(private val profileRepository: ProfileRepository,
                                           private val resourceManager: ResourceManager,
                                           private val dataSaver: DataSaver)
    : BaseViewModel() {
    /**
     * Written by the build methods during map and read by publishProfileData. Accessing them
     * before the first successful response throws UninitializedPropertyAccessException.
     */
    private lateinit var verificationInfoModel: VerificationInfoModel
    private lateinit var moreInfoModel: MoreInfoModel
    private lateinit var commentCountModel: CommentCountModel
    private lateinit var profileActivityModel: ProfileActivityModel

    /**
     * Holds the userPicUrl and pictureUrl pair from the latest response.
     */
    private val profilePhotoData = MutableLiveData<Pair<String?, ArrayList<String>?>>()
    private val verificationInfoData = MutableLiveData<VerificationInfoModel?>()
    private val moreInfoData = MutableLiveData<MoreInfoModel?>()
    private val commentCountInfoData = MutableLiveData<CommentCountModel?>()
    private val profileActivityInfoData = MutableLiveData<ProfileActivityModel?>()


    /**
     * Share text from the last mapped response. It stays empty until a profile has arrived.
     */
    var profileLink = ""

    fun getCommentCountInfoData(): LiveData<CommentCountModel?> {
        return commentCountInfoData
    }

    fun getMoreInfoData(): LiveData<MoreInfoModel?> {
        return moreInfoData
    }

    fun getProfileActivityInfoData(): LiveData<ProfileActivityModel?> {
        return profileActivityInfoData
    }

    /**
     * The models are built in map and only published in subscribe, so every model for a response
     * exists before any LiveData changes. An exception thrown in map skips publishing and
     * reaches logError.
     */
    fun getProfileInfo(profileId: Int, token: String) {
        // The map and subscribe steps sit downstream of applySchedulers and handleError, so the
        // model building runs on the thread that applySchedulers delivers on.
        add(profileRepository.getProfile(profileId, token)
                .compose(Transformers.applySchedulers())
                .compose(Transformers.handleError(errorData))
                .map { profileResponse: ProfileResponse -> applyProfileResponse(this@ProfileViewModel, profileResponse) }
                .subscribe({ profileResponse: ProfileResponse -> publishProfileData(this@ProfileViewModel, profileResponse) }
                ) { throwable: Throwable -> logError(throwable) })
    }

    fun getProfilePhotoData(): LiveData<Pair<String?, ArrayList<String>?>> {
        return profilePhotoData
    }

    fun getVerificationInfoData(): LiveData<VerificationInfoModel?> {
        return verificationInfoData
    }

    private fun buildProfileLink(mProfileResponse: ProfileResponse): String {
        // Fills share_pro_text with the business name, the service name and a URL. The URL is the
        // saved DOMAIN value joined directly to profileUrl, so "x" and "/y" give "x/y", and any
        // separator must come from the stored values.
        return java.lang.String.format(resourceManager.getString(R.string.share_pro_text), mProfileResponse.businessName, mProfileResponse.serviceName, dataSaver.getString("DOMAIN") + mProfileResponse.profileUrl)
    }

    private fun buildCommentCountModel(mProfileResponse: ProfileResponse) {
        commentCountModel = CommentCountModel(
                mProfileResponse.averageRating,
                mProfileResponse.satisfactionRate,
                mProfileResponse.numberOfComments,
                mProfileResponse.satisfiedCount,
                mProfileResponse.numberOfCompletedJobs,
                mProfileResponse.hasActiveQuoteForUser)
    }

    private fun buildMoreInfoModel(mProfileResponse: ProfileResponse) {
        val sb = StringBuilder()
        // City and state are joined with a comma only when both are present. City A and state B
        // give "A, B", state B alone gives "B", and neither leaves the builder empty, which
        // becomes null below.
        if (!TextUtils.isEmpty(mProfileResponse.cityName)) {
            sb.append(mProfileResponse.cityName)
        }
        if (!TextUtils.isEmpty(mProfileResponse.stateName)) {
            if (sb.isNotEmpty()) {
                sb.append(", ")
            }
            sb.append(mProfileResponse.stateName)
        }
        // Payment labels are added in a fixed order: cash, credit card, then money transfer. They
        // are joined with ", ", so cash plus transfer gives two labels with one separator, and no
        // payment method gives null.
        val mPaymentArray = ArrayList<String>()
        if (mProfileResponse.cash) {
            mPaymentArray.add(resourceManager.getString(R.string.cash))
        }
        if (mProfileResponse.creditCard) {
            mPaymentArray.add(resourceManager.getString(R.string.credit_card))
        }
        if (mProfileResponse.moneyTransfer) {
            mPaymentArray.add(resourceManager.getString(R.string.money_transfer))
        }
        // A missing professionStartDate becomes an empty string, not null like location and
        // payment. A missing mobilePhoneNumber also becomes an empty string.
        moreInfoModel = MoreInfoModel(
                mProfileResponse.servicesProvided,
                mProfileResponse.providerBadges != null && mProfileResponse.providerBadges!!.isNotEmpty(),
                mProfileResponse.businessName,
                if (sb.isNotEmpty()) sb.toString() else null,
                if (mPaymentArray.size > 0) TextUtils.join(", ", mPaymentArray) else null,
                if (mProfileResponse.professionStartDate != null) mProfileResponse.professionStartDate.toString() else "",
                mProfileResponse.serviceDescription,
                mProfileResponse.mobilePhoneNumber?.let { PhoneNumberHelper.getValidNumber(it) } ?: "",
                mProfileResponse.serviceId,
                mProfileResponse.hasActiveQuoteForUser,
                mProfileResponse.businessModel)

    }

    private fun buildProfileActivityModel(mProfileResponse: ProfileResponse) {
        // Completed jobs, response-time text and repeatFamily are passed through unchanged from
        // the response.
        profileActivityModel = ProfileActivityModel(
                mProfileResponse.numberOfCompletedJobs,
                mProfileResponse.averageResponseTimeText,
                mProfileResponse.repeatFamily
        )
    }

    private fun buildVerificationInfoModel(mProfileResponse: ProfileResponse) {
        // Each flag is true only when its response value is greater than zero. Zero or negative
        // values give false.
        verificationInfoModel = VerificationInfoModel(
                mProfileResponse.emailVerified > 0,
                mProfileResponse.phoneVerified > 0,
                mProfileResponse.facebookVerified > 0,
                mProfileResponse.homeAddressVerified > 0,
                mProfileResponse.backgroundChecked > 0,
                mProfileResponse.securityScreeningCompleted > 0,
                mProfileResponse.creditCardVerified > 0
        )
    }

    companion object {
        /**
         * Runs inside map. It sets profileLink and rebuilds all four models from the same
         * response, then returns the response unchanged so subscribe receives it.
         */
        private fun applyProfileResponse(profileViewModel: ProfileViewModel,
                                         profileResponse: ProfileResponse)
                : ProfileResponse {
            profileViewModel.profileLink = profileViewModel.buildProfileLink(profileResponse)
            profileViewModel.buildVerificationInfoModel(profileResponse)
            profileViewModel.buildMoreInfoModel(profileResponse)
            profileViewModel.buildCommentCountModel(profileResponse)
            profileViewModel.buildProfileActivityModel(profileResponse)
            return profileResponse
        }

        private fun publishProfileData(profileViewModel: ProfileViewModel,
                                       profileResponse: ProfileResponse) {
            // Publishes the photos first, then each model from the fields applyProfileResponse
            // just filled. Assigning value must happen on the main thread.
            profileViewModel.profilePhotoData.value = Pair(profileResponse.userPicUrl, profileResponse.pictureUrl)
            profileViewModel.verificationInfoData.value = profileViewModel.verificationInfoModel
            profileViewModel.moreInfoData.value = profileViewModel.moreInfoModel
            profileViewModel.commentCountInfoData.value = profileViewModel.commentCountModel
            profileViewModel.profileActivityInfoData.value = profileViewModel.profileActivityModel
        }

        private fun logError(throwable: Throwable) {
            // Only logs at debug level. No LiveData is updated on failure here.
            Timber.d(throwable)
        }
    }

}
