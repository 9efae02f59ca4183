package com.pelravel.data.utils

import com.pelravel.data.service.models.base.BaseResponse

/**
 * Loading and Error extend Resource<Nothing>, so covariance lets them stand in for any
 * Resource<T>. Success data may be null.
 */
sealed class Resource<out T> {
    class Loading(private val status: Boolean) : Resource<Nothing>() {
        fun getStatus() = status
    }

    class Success<T>(private val data: T?) : Resource<T>() {
        fun getData() = data
    }

    class Error(private val apiError: BaseResponse) : Resource<Nothing>() {
        fun getApiError() = apiError
    }
}
