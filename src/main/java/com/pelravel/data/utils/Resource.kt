/*
 * Wraps a result as a loading flag, success data that may be null, or a parsed API error.
 */
package com.pelravel.data.utils

import com.pelravel.data.service.models.base.BaseResponse

sealed class Resource<out T> {
    class Loading(val status: Boolean) : Resource<Nothing>()

    class Success<T>(val data: T?) : Resource<T>()

    class Error(val apiError: BaseResponse) : Resource<Nothing>()
}
