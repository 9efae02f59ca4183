/*
 * Before the test, a new MarketplaceServer is started and its URLs are published as system
 * properties. A Retrofit client is then built on the API_URL property, and the two repositories
 * are created on top of it. The test walks one account through a fixed order: guest token, account
 * creation with that token, a first login with an empty password, password creation, a real login
 * and detail lookup, then a wrong password and a bad token. The teardown stops the server, clears
 * the system property of every key in its URL map and resets the RxAndroid hooks.
 */
package com.pelravel.stubs

import com.github.aurae.retrofit2.LoganSquareConverterFactory
import com.pelravel.data.repository.AuthRepositoryImpl
import com.pelravel.data.repository.UsersRepositoryImpl
import com.pelravel.data.service.interfaces.AuthApi
import com.pelravel.data.service.interfaces.UsersApi
import com.pelravel.data.service.models.AuthRequest
import com.pelravel.data.service.models.CreatePasswordRequest
import com.pelravel.data.service.models.CreateUserRequest
import com.pelravel.data.utils.ErrorParser
import com.pelravel.stubs.marketplace.MarketplaceServer
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * The marketplace stand-in answers the app's own repositories, reached through OkHttp and Retrofit
 * set up as OkHttpModule and RetrofitModule set them up (the NoAuthenticator client of the AuthApi
 * Retrofit, without HeaderInterceptor, which needs the app): a guest token, a registration, a login
 * with the user's detail, and a 401 for a bad token.
 */
class MarketplaceServerTest {

    private lateinit var server: MarketplaceServer
    private lateinit var authRepository: AuthRepositoryImpl
    private lateinit var usersRepository: UsersRepositoryImpl
    private lateinit var tokenUrl: String

    @Before
    fun start() {
        // The repositories deliver on the Android main thread; here results arrive on the caller's.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        // The init handler replaces the main scheduler when it is first created, and this one
        // replaces it on every later lookup; without them, the default main scheduler would need
        // Android's Looper, which this plain JUnit test does not run.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // The API_URL read below is expected to be set by this call; the !! there fails the setup
        // if it is not.
        server = MarketplaceServer().start().applySystemProperties()
        val client = OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .connectTimeout(2, TimeUnit.MINUTES)
            .readTimeout(2, TimeUnit.MINUTES)
            .writeTimeout(2, TimeUnit.MINUTES)
            .build()
        // LoganSquare parses the JSON bodies, and the RxJava2 adapter turns each call into the
        // Observable or Completable the repositories return.
        val retrofit = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(LoganSquareConverterFactory.create())
            .baseUrl(System.getProperty("API_URL")!!)
            .client(client)
            .build()
        authRepository = AuthRepositoryImpl(retrofit.create(AuthApi::class.java))
        usersRepository = UsersRepositoryImpl(retrofit.create(UsersApi::class.java))
        // Token requests go to the identity URL rather than the Retrofit base, so the auth calls
        // take it as an argument; getValue throws if the server publishes no IDENTITY_URL.
        tokenUrl = server.urls().getValue("IDENTITY_URL") + "/oauth/token"
    }

    @After
    fun stop() {
        server.stop()
        server.urls().keys.forEach { System.clearProperty(it) }
        RxAndroidPlugins.reset()
    }

    @Test
    fun guestTokenRegistrationLoginAndBadToken() {
        // The account creation below needs this guest token, since no account exists yet; !! fails
        // here if the response has no token.
        val guest = authRepository.getGuestToken(tokenUrl).blockingFirst().accessToken!!

        val created = usersRepository.createUser(guest, null, null, CreateUserRequest(
            firstName = "Deniz", lastName = "Kaya", email = "deniz@example.test",
            mobilePhoneNumber = "5551234567", countryId = 1
        )).blockingFirst()
        assertEquals("deniz@example.test", created.email)

        // A new user logs in with an empty password, then creates one.
        val first = authRepository.getAuthToken(tokenUrl,
            AuthRequest("deniz@example.test", "", "password", "app.web.onboarding.customer")).blockingFirst()
        // The token from the first login authorizes the password creation, and blockingAwait
        // rethrows if the server refuses it.
        usersRepository.createPassword(CreatePasswordRequest(newPassword = "secret12"), first.accessToken!!).blockingAwait()

        val login = authRepository.getAuthToken(tokenUrl,
            AuthRequest("deniz@example.test", "secret12", "password", "app.android.customer")).blockingFirst()
        val user = usersRepository.getUserDetail(login.accessToken!!).blockingFirst()
        assertEquals(created.userId, user.userInfo!!.userId)
        assertEquals("Deniz", user.userInfo!!.firstName)
        assertEquals(0, user.userInfo!!.forceConfirmPassword)

        // ErrorParser reads the failed response into a base response whose type is expected to
        // equal the 401 status.
        val wrongPassword = ErrorParser.getBaseResponse(authRepository.getAuthToken(tokenUrl,
            AuthRequest("deniz@example.test", "wrong", "password", "app.android.customer")).blockingError())
        assertEquals(401, wrongPassword.type)
        assertEquals("The user name or password is incorrect.", wrongPassword.message)

        val badToken = ErrorParser.getBaseResponse(usersRepository.getUserDetail("not-a-token").blockingError())
        assertEquals(401, badToken.type)
        // Each request-log entry holds the method, path and status, so this shows that the 401
        // came from the users/me route.
        assertTrue(server.store.requestLog.any { it.startsWith("GET /api/v1.3/users/me -> 401") })
    }

    /**
     * materialize turns the error into a notification, so blockingFirst returns it instead of
     * throwing, and filter drops any values emitted before it. A stream that ends without an error
     * makes blockingFirst throw NoSuchElementException.
     */
    private fun <T : Any> io.reactivex.Observable<T>.blockingError(): Throwable =
        materialize().filter { it.isOnError }.blockingFirst().error!!
}
