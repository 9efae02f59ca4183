/*
 * Observable counterpart of the Completable error hook: each upstream error is converted by
 * ErrorParser.getBaseResponse and posted to errorLiveData. postValue may be called off the main
 * thread, and the error still propagates to subscribers.
 */
package com.pelravel.core.transformers

import androidx.lifecycle.MutableLiveData
import com.pelravel.data.service.models.base.BaseResponse
import com.pelravel.data.utils.ErrorParser
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class ErrorTransformer<T>(val errorLiveData: MutableLiveData<in BaseResponse>) :
    ObservableTransformer<T, T> {


    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        return upstream.doOnError { e -> postErrorResponse(this, e) }
    }

    companion object {
        /**
         * Takes ErrorTransformer<*> because the mapping never depends on the element type.
         */
        private fun postErrorResponse(transformer: ErrorTransformer<*>, e: Throwable) {
            val baseResponse = ErrorParser.getBaseResponse(e)
            transformer.errorLiveData.postValue(baseResponse)
        }
    }
}
