/*
 * Implements OkHttp's Authenticator so that a rejected request is retried with a new token. A
 * logged-in user gets a refreshed access token from the refresh endpoint, and anyone else gets a
 * guest token from the token endpoint. Both paths send a form-encoded POST on a separate client
 * and pass the response to parseTokenResponse, which stores the new tokens in DataSaver through a
 * callback. The retry is the original request with its Authorization header replaced, and
 * returning null tells OkHttp to stop retrying.
 */
package com.pelravel.armutha.helper

import com.pelravel.armutha.utils.DataSaver
import com.pelravel.data.service.models.TokenResponse
import com.google.gson.Gson

import java.net.URLEncoder
import java.util.concurrent.TimeUnit

import okhttp3.Authenticator
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(val dataSaver: DataSaver) : Authenticator {

    /**
     * Token calls run synchronously inside authenticate, so these two-minute timeouts bound how
     * long each token call can block the failing request.
     */
    val client = VariantHelper.getClient(OkHttpClient.Builder())
        .retryOnConnectionFailure(true)
        .connectTimeout(2, TimeUnit.MINUTES)
        .readTimeout(2, TimeUnit.MINUTES)
        .writeTimeout(2, TimeUnit.MINUTES)
        .build()
    val mediaType = "application/x-www-form-urlencoded".toMediaTypeOrNull()

    fun buildRequestWithToken(accessToken: String?, response: Response): Request? {
        // A null or empty token yields null, so OkHttp stops retrying and delivers the original
        // failed response.
        return if (accessToken == null || accessToken.isEmpty()) {
            null
        } else {
            response
                .request
                .newBuilder()
                .removeHeader("Authorization")
                .addHeader(
                    "Authorization",
                    accessToken
                )
                .build()
        }
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        val requestUrl = response.request.url.toUrl().toString()
        // Requests whose URL contains "users?user_id" are not retried when no user is logged in,
        // so no guest token is fetched for them.
        return if (requestUrl.contains("users?user_id") && !TokenHelper.isUserLoggedIn(dataSaver)) {
            null
        } else {
            val accessToken = if (TokenHelper.isUserLoggedIn(dataSaver)) {
                val refreshToken = dataSaver.getString("REFRESH_TOKEN")
                // Without a stored refresh token, no request is sent, and null ends the retry.
                if (refreshToken.isNullOrEmpty()) null else refreshAccessToken()
            } else {
                fetchGuestToken()
            }
            buildRequestWithToken(accessToken, response)
        }
    }

    fun fetchGuestToken(): String? {
        val body: RequestBody =
            RequestBody.create(mediaType, "grant_type=public_client")
        val request = Request.Builder()
            .url("${dataSaver.getString("IDENTITY_URL")}/oauth/token")
            .method("POST", body)
            .addHeader("client_id", "YOUR_PUBLIC_CLIENT_ID")
            .build()
        val response = client.newCall(request).execute()
        return response.use { r ->
            parseTokenResponse(r) {
                dataSaver.putString("VISITOR_ACCESS_TOKEN", it.accessToken)
                dataSaver.save()
            }
        }
    }

    fun parseTokenResponse(
        response: Response,
        persistenceCallback: (TokenResponse) -> Unit
    ): String? {
        // Only status 200 is parsed. Any other code returns null without calling the callback or
        // changing stored tokens.
        return if (response.code == 200) {
            val tokenResponse = Gson().fromJson(response.body!!.charStream(), TokenResponse::class.java)
            persistenceCallback.invoke(tokenResponse)
            tokenResponse.accessToken
        } else null
    }

    fun refreshAccessToken(): String? {
        val refreshToken = dataSaver.getString("REFRESH_TOKEN")
        val userId = dataSaver.getString("USER_ID")
        val body: RequestBody =
            RequestBody.create(
                mediaType,
                "username=${URLEncoder.encode(userId, "UTF-8")}&password=${URLEncoder.encode(refreshToken, "UTF-8")}&grant_type=refresh_token"
            )
        val request = Request.Builder()
            .url("${dataSaver.getString("IDENTITY_URL")}/oauth/refresh")
            .method("POST", body)
            .addHeader("refreshToken", refreshToken)
            .addHeader("client_id", "YOUR_CLIENT_ID")
            .build()
        val response = client.newCall(request).execute()
        return response.use { r ->
            parseTokenResponse(r) {
                dataSaver.putString("ACCESS_TOKEN", it.accessToken)
                dataSaver.putString("REFRESH_TOKEN", it.refreshToken)
                dataSaver.save()
            }
        }
    }
}
