/*
 * Turns a failed network call into a BaseResponse whose type field carries a status code.
 * getBaseResponse sorts the throwable by kind. For an HTTP error with a body, it passes that body
 * and the HTTP code to getErrorMessage, which parses the body with Gson. A parse failure still
 * returns a response that carries the code.
 */
package com.pelravel.data.utils

import com.pelravel.data.service.models.base.BaseResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

class ErrorParser {

    companion object {
        /**
         * A null or unrecognised throwable returns a new BaseResponse with type left at its
         * default.
         */
        fun getBaseResponse(throwable: Throwable?): BaseResponse {
            var response = BaseResponse()
            if (throwable is HttpException) {
                // An HTTP error with no error body also keeps the default response.
                throwable.response()?.errorBody()?.let { responseBody ->
                    response = getErrorMessage(responseBody, throwable.response()!!.code())
                }
            } else if (throwable is SocketTimeoutException) {
                // The timeout check comes before IOException because SocketTimeoutException is a
                // subclass of it; swapping the branches would report timeouts as 998.
                response.type = 408
            } else if (throwable is IOException) {
                response.type = 998
            }

            return response
        }

        fun getErrorMessage(responseBody: ResponseBody?, code: Int): BaseResponse {
            return try {
                val gson = Gson()
                val type  = object : TypeToken<BaseResponse>() {}.type
                // A null body or malformed JSON throws here and is caught below, so a 404 with
                // unreadable text still returns type 404.
                val errorResponse: BaseResponse = gson.fromJson(responseBody!!.string(), type)
                errorResponse.type = code
                errorResponse
            } catch (e: Exception) {
                val baseResponse = BaseResponse()
                baseResponse.type = code
                baseResponse
            }
        }

    }

}
