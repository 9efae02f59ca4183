/*
 * Factory functions that hand out scheduler and error-posting transformers for use with compose.
 * Every call builds a new instance, so chains never share a transformer.
 */
package com.pelravel.core.transformers

import androidx.lifecycle.MutableLiveData
import com.pelravel.data.service.models.base.BaseResponse
import io.reactivex.CompletableTransformer
import io.reactivex.ObservableTransformer

class Transformers {

    companion object {
        fun applyCompletableSchedulers(): CompletableTransformer {
            return DefaultCompletableSchedulers()
        }
        fun <T> applySchedulers(): ObservableTransformer<T, T> {
            return DefaultSchedulers<T>()
        }

        /**
         * T must match the Observable's element type, since items pass through unchanged.
         */
        fun <T> handleError(errorData: MutableLiveData<in BaseResponse>): ErrorTransformer<T> {
            return ErrorTransformer(errorData)
        }

        fun handleErrorCompletable(errorData: MutableLiveData<in BaseResponse>): CompletableErrorTransformer {
            return CompletableErrorTransformer(errorData)
        }
    }
}
