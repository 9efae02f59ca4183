// Stand-in for Huawei HMS Push Kit (com.huawei.hms.aaid, not served here): issues this device's push
// token. The token is made once (a random UUID) and kept in the app's SharedPreferences, so it stays
// the same for every app id and scope asked for later.
package com.huawei.hms.aaid

import android.content.Context
import com.huawei.hms.common.ApiException
import java.util.UUID

class HmsInstanceId private constructor(private val context: Context) {

    /** Blocks like the real call; fails with ApiException when no app id is given. */
    @Throws(ApiException::class)
    fun getToken(appId: String?, scope: String?): String {
        if (appId.isNullOrEmpty()) throw ApiException(ERROR_ARGUMENTS_INVALID, "app id is empty")
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        synchronized(HmsInstanceId::class.java) {
            prefs.getString(KEY_TOKEN, null)?.let { return it }
            val token = UUID.randomUUID().toString()
            prefs.edit().putString(KEY_TOKEN, token).commit()
            return token
        }
    }

    companion object {
        private const val PREFS = "hms_instance_id"
        private const val KEY_TOKEN = "token"
        private const val ERROR_ARGUMENTS_INVALID = 907135000

        @JvmStatic
        fun getInstance(context: Context): HmsInstanceId = HmsInstanceId(context.applicationContext)
    }
}
