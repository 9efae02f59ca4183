/*
 * Posts a professional review through the ratings repository, optionally after first recording a
 * job deal, and exposes loading, error and navigation signals to the screen as LiveData. Both
 * flows pass through the same scheduler and error transformers, and errors are routed into
 * proReviewErrorData. makeJobDeal chains the deal post and the review post in order and leaves
 * subscribing to the caller. postProReview subscribes itself and signals navigation to the main
 * screen on success. In both flows, loading is set true when the chain is subscribed and false
 * when it terminates or is disposed.
 */
package com.pelravel.armutha.ui.proreview.vm

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pelravel.core.base.BaseViewModel
import com.pelravel.core.transformers.Transformers
import com.pelravel.data.repository.JobDealRepository
import com.pelravel.data.repository.RatingsRepository
import com.pelravel.data.service.models.JobDealRequest
import com.pelravel.data.service.models.JobDealResponse
import com.pelravel.data.service.models.ProReviewRequest
import com.pelravel.data.service.models.ProReviewResponse
import com.pelravel.data.service.models.base.BaseResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class ProReviewViewModel @Inject constructor(
    private val ratingsRepository: RatingsRepository,
    private val jobDealRepository: JobDealRepository
) : BaseViewModel() {

    val proReviewErrorData = MutableLiveData<BaseResponse>()
    private val openMainActivityMutableData = MutableLiveData<Boolean>()
    val openMainActivityData: LiveData<Boolean>
        get() = openMainActivityMutableData
    private val loadingMutableData = MutableLiveData<Boolean>()
    val loadingData: LiveData<Boolean>
        get() = loadingMutableData
    var currentRating: Int = 0
    var currentComment: String? = null

    fun makeJobDeal(
        jobDealRequest: JobDealRequest,
        proReviewRequest: ProReviewRequest
    ): Observable<ProReviewResponse> {
        // The review is posted only after the deal post emits, because concatMap subscribes to the
        // review request for each deal emission, so a failed deal sends no review. The loading
        // flag is cleared in doFinally at the end of the whole chain, so it stays on across both
        // requests.
        return jobDealRepository.jobDealPost(jobDealRequest)
            .compose(Transformers.applySchedulers())
            .compose(Transformers.handleError(proReviewErrorData))
            .doOnSubscribe(::setLoadingOnSubscribe)
            .concatMap {
                postProReviewAfterDeal(proReviewRequest, it)
            }
            .doFinally(::hideLoadingOnFinally)
    }

    @SuppressLint("CheckResult")
    fun postProReview(proReviewRequest: ProReviewRequest) {
        // Nothing is returned, so the result reaches the screen only through openMainActivityData,
        // loadingData and proReviewErrorData.
        ratingsRepository.postProReview(proReviewRequest)
            .compose(Transformers.applySchedulers())
            .compose(Transformers.handleError(proReviewErrorData))
            .doOnSubscribe(::setLoadingOnPostSubscribe)
            .doFinally(::hideLoadingOnFinally)
            .subscribe(
                ::onProReviewPosted,
                ::logProReviewError
            )
    }

    private fun setLoadingOnSubscribe(disposable: Disposable) {
        loadingMutableData.value = true
    }

    private fun setLoadingOnPostSubscribe(disposable: Disposable) {
        loadingMutableData.value = true
    }

    private fun hideLoadingOnFinally() {
        loadingMutableData.value = false
    }

    /**
     * The response content is not read, so any successful emission triggers navigation.
     */
    private fun onProReviewPosted(proReviewResponse: ProReviewResponse) {
        openMainActivityMutableData.value = true
    }

    private fun logProReviewError(throwable: Throwable) {
        Timber.d(throwable)
    }

    private fun postProReviewAfterDeal(
        proReviewRequest: ProReviewRequest,
        response: JobDealResponse
    ) : Observable<ProReviewResponse> {
        return ratingsRepository.postProReview(proReviewRequest)
            .compose(Transformers.applySchedulers())
            .compose(Transformers.handleError(proReviewErrorData))
    }
}
