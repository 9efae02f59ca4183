/*
 * Checks that filterResponse turns a Retrofit Response into Resource.Success holding the body, or
 * into Resource.Error holding the error parsed from the error body.
 */
package com.pelravel.data.utils

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response

class FilterResponseTest {

    @Test
    fun successfulResponseGivesItsBody() {
        val resource = filterResponse(Response.success(listOf("a", "b")))

        assertTrue(resource is Resource.Success)
        assertEquals(listOf("a", "b"), (resource as Resource.Success).data)
    }

    @Test
    fun errorResponseGivesTheParsedErrorWithItsCode() {
        val body = """{"message":"Token expired"}""".toResponseBody("application/json".toMediaType())
        // Response.error has no body object, so the 401 status and the message Token expired can
        // only come from reading this error body.
        val resource = filterResponse(Response.error<List<String>>(401, body))

        assertTrue(resource is Resource.Error)
        val apiError = (resource as Resource.Error).apiError
        assertEquals(401, apiError.type)
        assertEquals("Token expired", apiError.message)
    }
}
