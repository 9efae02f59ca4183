package com.pelravel.armutha.objects

/**
 * A name with its value, either of which may be missing.
 */
data class BasicNameValuePair(val name: String?, val value: String?)
