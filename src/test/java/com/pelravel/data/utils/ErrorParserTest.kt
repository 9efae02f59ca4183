/*
 * Calls ErrorParser.getBaseResponse directly with each kind of failure and checks the type and
 * message it returns. An HttpException keeps its HTTP status, a timeout gives 408, any other
 * IOException gives 998, and anything else, null included, gives 999.
 */
package com.pelravel.data.utils

import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class ErrorParserTest {

    private fun httpError(code: Int, body: String): HttpException =
        HttpException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun httpErrorKeepsServerMessageAndCode() {
        val response = ErrorParser.getBaseResponse(httpError(404, """{"message":"No such user"}"""))

        assertEquals(404, response.type)
        assertEquals("No such user", response.message)
    }

    @Test
    fun httpErrorWithUnreadableBodyStillCarriesTheCode() {
        val response = ErrorParser.getBaseResponse(httpError(500, "<html>oops</html>"))

        assertEquals(500, response.type)
        // An unreadable error body must leave message null instead of making getBaseResponse
        // throw.
        assertNull(response.message)
    }

    @Test
    fun timeoutIs408AndOtherIoFailuresAre998() {
        // SocketTimeoutException is itself an IOException, so getBaseResponse must single out the
        // timeout before the general IOException case, or this would be 998.
        assertEquals(408, ErrorParser.getBaseResponse(SocketTimeoutException("slow")).type)
        assertEquals(998, ErrorParser.getBaseResponse(IOException("offline")).type)
    }

    @Test
    fun anyOtherFailureKeepsTheDefaultType() {
        assertEquals(999, ErrorParser.getBaseResponse(IllegalStateException("bug")).type)
        // A null throwable is accepted and falls into the same 999 default.
        assertEquals(999, ErrorParser.getBaseResponse(null).type)
    }
}
