package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.typeconverters.DateTypeConverter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Reads and writes a GMT time with seconds and no zone, e.g. "2024-05-12T11:00:00". A value that
 * does not parse gives null.
 */
class GmtDateConverter : DateTypeConverter() {
    override fun getDateFormat(): DateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }
}
