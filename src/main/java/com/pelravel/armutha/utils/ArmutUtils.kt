package com.pelravel.armutha.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.view.ViewGroup
import android.widget.TextView
import com.pelravel.armutha.R
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.util.Locale
import java.util.regex.Pattern

object ArmutUtils {

    /**
     * Card number patterns for the number typed with dividers ("5412-7512-...") ...
     */
    val MASTER_CARD_SIMPLE_PATTERN: Pattern = Pattern.compile("^(5[1-5]|2[2-7]).*")
    val VISA_SIMPLE_PATTERN: Pattern = Pattern.compile("^4.*")

    /**
     * ... and for the first six digits of a saved card.
     */
    val MASTER_CARD_ADAPTER_PATTERN: Pattern = Pattern.compile("^(5[1-5]|2[2-7])[0-9]{4}$")
    val VISA_ADAPTER_PATTERN: Pattern = Pattern.compile("^4[0-9]{5}$")

    /**
     * Device and app description built by createClientInfo at app start.
     */
    var clientInfo: String = ""

    private val fontCache = HashMap<String, Typeface>()

    /**
     * Loads a font from the assets once and keeps it. A font missing from the assets is logged
     * and the default typeface is returned.
     */
    fun loadFont(assetManager: AssetManager, fontPath: String): Typeface {
        synchronized(fontCache) {
            fontCache[fontPath]?.let { return it }
            val typeface = try {
                Typeface.createFromAsset(assetManager, fontPath)
            } catch (exception: RuntimeException) {
                Timber.d(exception, "Font not found: %s", fontPath)
                Typeface.DEFAULT
            }
            fontCache[fontPath] = typeface
            return typeface
        }
    }

    /**
     * Sets the typeface on every TextView inside the group, at any depth.
     */
    fun setFont(group: ViewGroup?, typeface: Typeface) {
        if (group == null) return
        for (index in 0 until group.childCount) {
            when (val child = group.getChildAt(index)) {
                is TextView -> child.typeface = typeface
                is ViewGroup -> setFont(child, typeface)
            }
        }
    }

    /**
     * Opens the dialer with the number filled in.
     */
    fun callAction(context: Context?, phoneNumber: String?) {
        if (context == null || phoneNumber.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            Timber.d(exception)
        }
    }

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    /**
     * The price with its currency in the currency_format string, the amount grouped in thousands
     * ("1.250" or "1,250" by locale) and with two decimals only when it has a fraction.
     */
    fun getMoneyPattern(price: Number, context: Context): String =
        context.getString(R.string.currency_format, formatMoney(price), context.getString(R.string.currency))

    internal fun formatMoney(price: Number): String {
        val value = price.toDouble()
        val symbols = java.text.DecimalFormatSymbols(Locale.getDefault())
        val pattern = if (value % 1.0 == 0.0) "#,##0" else "#,##0.00"
        return java.text.DecimalFormat(pattern, symbols).format(value)
    }

    @Throws(JSONException::class)
    fun createClientInfo() {
        clientInfo = JSONObject()
            .put("device", getDeviceName())
            .put("os", "Android")
            .put("osVersion", getAndroidVersion())
            .put("sdk", Build.VERSION.SDK_INT)
            .toString()
    }

    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER ?: ""
        val model = Build.MODEL ?: ""
        return if (model.startsWith(manufacturer, ignoreCase = true)) model else "$manufacturer $model".trim()
    }

    fun getAndroidVersion(): String = Build.VERSION.RELEASE ?: ""

    /**
     * Width and height of the screen in pixels; zeros without an activity.
     */
    fun getScreenSize(activity: Activity?): IntArray {
        val metrics = activity?.resources?.displayMetrics ?: return intArrayOf(0, 0)
        return intArrayOf(metrics.widthPixels, metrics.heightPixels)
    }

    /**
     * Opens a mail app addressed to the given address, or to the support address when it is null.
     */
    fun sendMail(email: String?, activity: Activity?) {
        if (activity == null) return
        val address = email ?: activity.getString(R.string.support_contact_email)
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address"))
        try {
            activity.startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            Timber.d(exception)
        }
    }

    /**
     * Opens this app's store page, in the store app when there is one, else in the browser.
     */
    fun openHAAppPageFromPlayStore(activity: Activity?) {
        if (activity == null) return
        val packageName = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (exception: ActivityNotFoundException) {
            try {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                )
            } catch (notFound: ActivityNotFoundException) {
                Timber.d(notFound)
            }
        }
    }
}
