/*
 * Runs RxJava error streams through Transformers.handleError and handleErrorCompletable and checks
 * two things: what the subscriber receives, and what lands in the shared errorData LiveData. Each
 * failure is a real exception type: an HttpException wrapping a Retrofit error Response with a
 * JSON or HTML body, a SocketTimeoutException, or a plain IOException. LiveData's setters run
 * through ArchTaskExecutor, whose default delegate needs Android's main Looper. So the @Before
 * hook installs an inline executor and the @After hook removes it.
 */
package com.pelravel.core.transformers

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.lifecycle.MutableLiveData
import com.pelravel.data.service.models.base.BaseResponse
import io.reactivex.Completable
import io.reactivex.Observable
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

/**
 * A failed call must reach the screen's error LiveData as the BaseResponse it shows (server
 * message and HTTP code, or the timeout/offline codes), and must still fail the stream.
 */
class ErrorTransformersTest {

    /**
     * Each test gets a new LiveData, because JUnit makes one class instance per test method. Its
     * value therefore starts as null, which observableSuccessPostsNoError relies on.
     */
    private val errorData = MutableLiveData<BaseResponse>()

    @Before
    fun runLiveDataInline() {
        // With this delegate, setValue and postValue run at once on the test thread and the
        // main-thread check passes. The assertions can then read errorData.value right after
        // test() returns.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
    }

    @After
    fun restore() {
        // A null delegate restores the default executor, so later test classes do not inherit the
        // inline one.
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    /**
     * Builds the exception Retrofit raises for a non-2xx reply. The handler must read the code and
     * the JSON body back, for example 422 with the message Card declined.
     */
    private fun httpError(code: Int, json: String) = HttpException(
        Response.error<Any>(code, json.toResponseBody("application/json".toMediaType()))
    )

    @Test
    fun observableHttpErrorShowsServerMessageAndCode() {
        val observer = Observable.error<String>(httpError(422, """{"message":"Card declined"}"""))
            .compose(Transformers.handleError(errorData))
            .test()

        // The transformer reports the failure but must not swallow it: the subscriber still gets
        // the original HttpException.
        observer.assertError(HttpException::class.java)
        assertEquals("Card declined", errorData.value?.message)
        assertEquals(422, errorData.value?.type)
    }

    @Test
    fun observableTimeoutAndOfflineGetTheirOwnTypes() {
        Observable.error<String>(SocketTimeoutException())
            .compose(Transformers.handleError(errorData)).test()
        assertEquals(408, errorData.value?.type)

        // Both streams post to the same errorData, so this assertion sees the IOException's 998
        // replacing the timeout's 408.
        Observable.error<String>(IOException("offline"))
            .compose(Transformers.handleError(errorData)).test()
        assertEquals(998, errorData.value?.type)
    }

    @Test
    fun observableSuccessPostsNoError() {
        Observable.just("ok")
            .compose(Transformers.handleError(errorData))
            .test()
            .assertValue("ok")
            .assertComplete()
        // A successful stream must never touch the LiveData, so its value is still the initial
        // null.
        assertNull(errorData.value)
    }

    @Test
    fun completableHttpErrorShowsServerMessageAndCode() {
        val observer = Completable.error(httpError(401, """{"message":"Session expired"}"""))
            .compose(Transformers.handleErrorCompletable(errorData))
            .test()

        observer.assertError(HttpException::class.java)
        assertEquals("Session expired", errorData.value?.message)
        assertEquals(401, errorData.value?.type)
    }

    @Test
    fun completableHttpErrorWithUnreadableBodyKeepsCode() {
        Completable.error(httpError(500, "<html>Internal error</html>"))
            .compose(Transformers.handleErrorCompletable(errorData))
            .test()
            .assertError(HttpException::class.java)
        // The HTML body cannot be read as the JSON error, but the 500 status must still arrive;
        // the message is not checked here.
        assertEquals(500, errorData.value?.type)
    }

    @Test
    fun completableTimeoutAndOfflineGetTheirOwnTypes() {
        Completable.error(SocketTimeoutException())
            .compose(Transformers.handleErrorCompletable(errorData)).test()
        assertEquals(408, errorData.value?.type)

        Completable.error(IOException("offline"))
            .compose(Transformers.handleErrorCompletable(errorData)).test()
        assertEquals(998, errorData.value?.type)
    }
}
