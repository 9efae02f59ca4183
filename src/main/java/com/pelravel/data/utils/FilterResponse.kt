package com.pelravel.data.utils

import retrofit2.Response

/**
 * A 2xx response becomes Success with its body (null for an empty body). Any other code becomes
 * Error with the BaseResponse parsed from the error body, typed with the HTTP code.
 */
fun <T> filterResponse(response: Response<T>): Resource<T> =
    if (response.isSuccessful) {
        Resource.Success(response.body())
    } else {
        Resource.Error(ErrorParser.getErrorMessage(response.errorBody(), response.code()))
    }
