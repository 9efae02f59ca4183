/*
 * Runs small cold flows through handleErrors inside runBlocking and collects them with toList.
 * toList only returns because handleErrors turns the thrown exception into a final Resource.Error
 * item instead of rethrowing it. Items emitted before the failure must pass through unchanged.
 */
package com.pelravel.data.utils

import java.io.IOException
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class HandleErrorsTest {

    @Test
    fun failingFlowEndsWithOneErrorAfterWhatItEmitted() = runBlocking {
        val items = flow<Resource<String>> {
            emit(Resource.Loading(true))
            throw IOException("offline")
        }.handleErrors().toList()

        // Exactly two items: the Loading emitted before the throw, then one Error with the 998
        // type that ErrorParserTest expects for a plain IOException.
        assertEquals(2, items.size)
        assertTrue(items[0] is Resource.Loading)
        assertEquals(998, (items[1] as Resource.Error).apiError.type)
    }

    @Test
    fun httpFailureBecomesTheServerError() = runBlocking {
        val body = """{"message":"Job not found"}""".toResponseBody("application/json".toMediaType())
        val items = flow<Resource<String>> {
            throw HttpException(Response.error<String>(404, body))
        }.handleErrors().toList()

        // single() throws if handleErrors emitted anything besides this one Error.
        val apiError = (items.single() as Resource.Error).apiError
        assertEquals(404, apiError.type)
        assertEquals("Job not found", apiError.message)
    }
}
