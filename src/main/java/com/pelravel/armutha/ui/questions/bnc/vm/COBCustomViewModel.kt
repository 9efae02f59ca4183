/*
 * Gathers terms-and-conditions links and signing state, and checks text against blocked keywords,
 * through network calls whose results land in plain mutable fields, a LiveData and a
 * BehaviorSubject. getLink chooses by login state. A guest gets three independent requests that
 * fill the user agreement, privacy and consent links, while a logged-in user gets one request that
 * decides whether the terms still need signing and which terms id to use.
 * sendTermsAndConditionsInfo then submits tncId, so it depends on getLink having delivered an id
 * first, and it reports success through userDetailReceived. Each subscription is passed to add.
 */
package com.pelravel.armutha.ui.questions.bnc.vm

import androidx.lifecycle.MutableLiveData
import com.pelravel.armutha.R
import com.pelravel.armutha.helper.ResourceManager
import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.core.base.BaseViewModel
import com.pelravel.core.transformers.Transformers
import com.pelravel.data.repository.JobRepository
import com.pelravel.data.repository.LocaleResourcesRepository
import com.pelravel.data.repository.TermsConditionsRepository
import com.pelravel.data.service.models.BlockedKeywordsItem
import com.pelravel.data.service.models.BlockedKeywordsResponse
import com.pelravel.data.service.models.LocaleResourcesResponse
import com.pelravel.data.service.models.TermsConditionsResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class COBCustomViewModel @Inject constructor(
    private val jobRepository: JobRepository,
    private val dataSaver: DataSaver,
    private val termsConditionsRepository: TermsConditionsRepository,
    private val localeResourcesRepository: LocaleResourcesRepository,
    private val resourceManager: ResourceManager
) : BaseViewModel() {

    var userAgreementLink: String? = null
    var userPrivacyLink: String? = null
    var consentLink: String? = null
    var isTermsAndConditionsSigned: Boolean = false
    var sendTermsAndConditionsWithJobCreation = false
    /**
     * Stays -1 until a terms response carries an id, and sendTermsAndConditionsInfo sends whatever
     * value it holds at that moment.
     */
    var tncId = -1;
    /**
     * Resource keys sent with the country id to fetch the privacy and promotional contact texts in
     * the guest branch of getLink.
     */
    private var privacyResourceKey = "Privacy"
    private var promotionalContactResourceKey = "PromotionalContactText"

    val blockedKeywordsLiveData = MutableLiveData<BlockedKeywordsResponse>()

    /**
     * As a BehaviorSubject, it replays the last emitted value to a subscriber that arrives after
     * sendTermsAndConditionsInfo has succeeded.
     */
    val userDetailReceived = BehaviorSubject.create<Boolean>()

    /**
     * Results reach observers only through blockedKeywordsLiveData, and errors pass through
     * Transformers.handleError with errorData before the error callback logs them.
     */
    fun checkBlockKeywords(blockedKeywordsItem: BlockedKeywordsItem) {
        add(
            jobRepository.checkBlockedKeywords(
                TokenHelper.getToken(dataSaver),
                blockedKeywordsItem
            )
                .compose(Transformers.handleError<BlockedKeywordsResponse>(errorData))
                .subscribe(
                    { blockedKeywordsResponse: BlockedKeywordsResponse ->
                        onBlockedKeywordsLoaded(
                            blockedKeywordsResponse
                        )
                    }
                ) { obj: Throwable -> obj.logBlockKeywordsError() }
        )
    }

    private fun onBlockedKeywordsLoaded(it: BlockedKeywordsResponse) {
        blockedKeywordsLiveData.setValue(it)
    }

    private fun Throwable.logBlockKeywordsError() {
        Timber.d(this)
    }

    /**
     * The two branches fill different fields. Only the guest branch sets userPrivacyLink and
     * consentLink, and only the logged-in branch can set isTermsAndConditionsSigned or
     * sendTermsAndConditionsWithJobCreation.
     */
    fun getLink() {
        if (!TokenHelper.isUserLoggedIn(dataSaver)) {
            add(
                termsConditionsRepository.getTermsAndConditionsPublic(
                    TokenHelper.getToken(dataSaver)
                )
                    .compose(Transformers.applySchedulers())
                    .subscribe(
                        { termsConditionsResponse: TermsConditionsResponse ->
                            onTermsLinkLoaded(
                                termsConditionsResponse
                            )
                        },
                    ) { obj: Throwable -> obj.logTermsLinkError() }
            )
            // The COUNTRY_ID value is parsed with toInt when getLink runs, so a stored value that
            // is not an integer throws here before any request is made. The three guest requests
            // run independently, so their fields may be filled in any order.
            add(
                localeResourcesRepository.getResourceString(
                    dataSaver.getString("COUNTRY_ID").toInt(),
                    privacyResourceKey,
                    TokenHelper.getToken(dataSaver)
                )
                    .compose(Transformers.applySchedulers())
                    .subscribe(
                        { localeResourceResponse -> onPrivacyLinkLoaded(localeResourceResponse) },
                        { t -> t.logPrivacyLinkError() }
                    ))

            add(
                localeResourcesRepository.getResourceString(
                    dataSaver.getString("COUNTRY_ID").toInt(),
                    promotionalContactResourceKey,
                    TokenHelper.getToken(dataSaver)
                )
                    .compose(Transformers.applySchedulers())
                    .subscribe(
                        { localeResourceResponse ->
                            onPromotionalLinkLoaded(
                                localeResourceResponse
                            )
                        },
                        { t -> t.logPromotionalLinkError() }
                    ))
        } else {
            add(
                termsConditionsRepository.getTermsAndConditions(
                    TokenHelper.getToken(dataSaver)
                )
                    .compose(Transformers.applySchedulers())
                    .onErrorResumeNext(Observable.just(TermsConditionsResponse()))
                    .subscribe(
                        { termsConditionsResponse: TermsConditionsResponse ->
                            onTermsConditionsLoaded(
                                termsConditionsResponse
                            )
                        }
                    ) { obj: Throwable -> obj.logTermsConditionsError() }
            )
        }
    }

    private fun onPromotionalLinkLoaded(
        localeResourceResponse: LocaleResourcesResponse
    ) {
        // The link is the info_link string with the returned value appended.
        consentLink = resourceManager.getString(R.string.info_link) + localeResourceResponse.value
    }

    private fun Throwable.logPromotionalLinkError() {
        Timber.d(this)
    }

    private fun onPrivacyLinkLoaded(localeResourceResponse: LocaleResourcesResponse) {
        userPrivacyLink = resourceManager.getString(R.string.info_link) + localeResourceResponse.value
    }

    private fun Throwable.logPrivacyLinkError() {
        Timber.d(this)
    }

    private fun onTermsLinkLoaded(termsConditionsResponse: TermsConditionsResponse) {
        termsConditionsResponse.id?.let { tncId = it.toInt() }
        userAgreementLink = termsConditionsResponse.link
    }

    private fun Throwable.logTermsLinkError() {
        Timber.d(this)
    }

    private fun onTermsConditionsLoaded(it: TermsConditionsResponse) {
        // Only a sign value of exactly false marks the terms as signed, and it leaves tncId and
        // the link untouched. True or null takes the else branch, which stores the id and link and
        // flags the terms to be sent with job creation.
        if (it.sign == false) {
            isTermsAndConditionsSigned = true
        } else {
            it.id?.let { id -> tncId = id.toInt() }
            sendTermsAndConditionsWithJobCreation = true
            userAgreementLink = it.link
        }
    }

    private fun Throwable.logTermsConditionsError() {
        Timber.d(this)
    }

    /**
     * Posts tncId with the stored token. On completion the terms count as signed and true is
     * emitted on userDetailReceived. A failure goes through handleErrorCompletable with errorData
     * and is logged, leaving the flags unchanged.
     */
    fun sendTermsAndConditionsInfo() {
        add(
            termsConditionsRepository.sendTermsAndConditionsInfo(
                TokenHelper.getToken(dataSaver),
                tncId
            )
                .compose(Transformers.applyCompletableSchedulers())
                .compose(Transformers.handleErrorCompletable(errorData))
                .subscribe({ onTermsAndConditionsSigned() }) { it.logTermsSendError() })
    }

    private fun onTermsAndConditionsSigned() {
        isTermsAndConditionsSigned = true
        userDetailReceived.onNext(true)
    }

    private fun Throwable.logTermsSendError() {
        Timber.d(this)
    }

}
