/*
 * Posts a customer review through the reviews repository and reports the outcome to observers
 * through LiveData holders. postReviews sends the review with the stored auth token and adds the
 * subscription to the base view model, which tracks it there. When the call ends it publishes
 * either a success event or the throwable, and in every terminal case it also sets loading to
 * false.
 */
package com.pelravel.armutha.fragments.rateUs

import androidx.lifecycle.MutableLiveData

import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.core.base.BaseViewModel
import com.pelravel.core.helper.SingleLiveEvent
import com.pelravel.core.transformers.Transformers
import com.pelravel.data.repository.ReviewsRepository
import com.pelravel.data.service.models.CustomerReview

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class RateUsViewModel @Inject constructor(private val reviewsRepository: ReviewsRepository, private val dataSaver: DataSaver) : BaseViewModel() {

    var loadingLiveData = MutableLiveData<Boolean>()
    var reviewPostedLiveData = SingleLiveEvent<Boolean>()
    var showErrorLiveData = MutableLiveData<Throwable>()

    fun postReviews(customerReview: CustomerReview) {
        // doFinally clears the loading flag on success, error or disposal, so the loader cannot
        // stay on after a failed post.
        add(reviewsRepository.postReview(TokenHelper.getToken(dataSaver), customerReview)
                .compose(Transformers.applyCompletableSchedulers())
                .doFinally { hideLoading() }
                .subscribe({ notifyReviewPosted() }, { e -> notifyError(e) }))
    }

    private fun hideLoading() {
        loadingLiveData.value = false
    }

    private fun notifyReviewPosted() {
        reviewPostedLiveData.value = true
    }

    private fun notifyError(e: Throwable) {
        showErrorLiveData.value = e
    }
}
