/*
 * Reads tokens from DataSaver. getToken prefers the user access token, falls back to the visitor
 * token, and returns an empty string when neither is stored. A user counts as logged in only when
 * Utils.isEmpty rejects neither the stored user id nor the access token.
 */
package com.pelravel.armutha.helper

import com.pelravel.armutha.utils.DataSaver

class TokenHelper {
    companion object {
        fun getToken(dataSaver: DataSaver): String {
            val accessToken = dataSaver.getString("ACCESS_TOKEN")
            val visitorAccessToken = dataSaver.getString("VISITOR_ACCESS_TOKEN")
            return if (accessToken.isNotEmpty()) accessToken
            else if (visitorAccessToken.isNotEmpty()) visitorAccessToken
            else ""
        }

        fun isUserLoggedIn(dataSaver: DataSaver): Boolean {
            return !Utils.isEmpty(dataSaver.getString("USER_ID")) &&
                    !Utils.isEmpty(dataSaver.getString("ACCESS_TOKEN"))
        }
    }
}
