/*
 * Wraps a Completable so that any error it emits is converted into a BaseResponse and posted to
 * errorLiveData. Because doOnError only observes, the error still reaches downstream subscribers.
 */
package com.pelravel.core.transformers

import androidx.lifecycle.MutableLiveData
import com.pelravel.data.service.models.base.BaseResponse
import com.pelravel.data.utils.ErrorParser
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

class CompletableErrorTransformer(val errorLiveData: MutableLiveData<in BaseResponse>) :
    CompletableTransformer {

    override fun apply(upstream: Completable): CompletableSource {
        return upstream.doOnError { e -> postErrorResponse(this, e) }
    }

    companion object {
        private fun postErrorResponse(transformer: CompletableErrorTransformer, e: Throwable) {
            var baseResponse = BaseResponse()
            if (e is HttpException) {
                val body = e.response()?.errorBody()
                // If the HTTP error has no body, the default BaseResponse is posted unchanged.
                body?.let {
                    baseResponse =
                        ErrorParser.getErrorMessage(it, e.response()?.code()!!)
                }
            } else if (e is SocketTimeoutException) {
                // Request timeout
                baseResponse.type = 408
            } else if (e is IOException) {
                // SocketTimeoutException is itself an IOException. The timeout branch must
                // therefore come first, and this code applies only to other IO failures.
                baseResponse.type = 998
            }
            transformer.errorLiveData.postValue(baseResponse)
        }
    }
}
