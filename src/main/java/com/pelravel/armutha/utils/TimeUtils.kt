package com.pelravel.armutha.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Dates from the server come in the Windows (.NET) form "yyyy-MM-dd'T'HH:mm:ss", sometimes with
 * fractional seconds and a zone ("Z" or "+03:00"). Values named GMT or UTC without a zone are
 * read as UTC; the "WithoutZone" functions read them in the device zone.
 */
object TimeUtils {

    private const val WINDOWS_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

    /**
     * Parser of the server's Windows format. One shared instance: callers may set its zone.
     */
    val fromTime: SimpleDateFormat = SimpleDateFormat(WINDOWS_FORMAT, Locale.US)

    /**
     * Short date for labels, for example "12.05.2024".
     */
    val toShortDate: SimpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    private const val HOUR = 60 * 60 * 1000L

    /**
     * The date a reservation day is stored in once picked (see DateTimeFormatHelper).
     */
    internal const val DAY_FORMAT = "dd.MM.yyyy"

    private val zonedPatterns = listOf("yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mmXXX")
    private val plainPatterns = listOf(
        WINDOWS_FORMAT, "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm",
        "dd.MM.yyyy HH:mm:ss", "dd.MM.yyyy HH:mm", "yyyy-MM-dd", "dd.MM.yyyy"
    )

    /**
     * Parses any of the server's date forms; without a zone the text is read in the given zone.
     * Returns null for null, empty or unreadable text.
     */
    internal fun parse(text: String?, zone: TimeZone = TimeZone.getTimeZone("UTC")): Date? {
        if (text.isNullOrBlank()) return null
        // Fractional seconds of any length are dropped: "10:00:00.1234567Z" becomes "10:00:00Z".
        val value = text.trim().replace(Regex("(:\\d{2})\\.\\d+"), "$1").replace(Regex("Z$"), "+00:00")
        for (pattern in zonedPatterns) {
            tryParse(value, pattern, null)?.let { return it }
        }
        for (pattern in plainPatterns) {
            tryParse(value, pattern, zone)?.let { return it }
        }
        return null
    }

    private fun tryParse(value: String, pattern: String, zone: TimeZone?): Date? {
        val format = SimpleDateFormat(pattern, Locale.US)
        format.isLenient = false
        if (zone != null) format.timeZone = zone
        return try {
            val position = java.text.ParsePosition(0)
            val date = format.parse(value, position)
            if (date != null && position.index == value.length) date else null
        } catch (exception: IllegalArgumentException) {
            null
        }
    }

    internal fun format(
        date: Date,
        pattern: String,
        zone: TimeZone = TimeZone.getDefault(),
        locale: Locale = Locale.getDefault()
    ): String {
        val format = SimpleDateFormat(pattern, locale)
        format.timeZone = zone
        return format.format(date)
    }

    /**
     * True when the (GMT) time has come; false for no time.
     */
    fun isTimePassed(date: String?): Boolean = isTimePassed(parse(date))

    fun isTimePassed(date: Date?): Boolean = date != null && date.time <= System.currentTimeMillis()

    /**
     * True while the time is at most two hours ahead, and once it has passed.
     */
    fun is2HourOrLessLeft(date: String?): Boolean = is2HourOrLessLeft(parse(date))

    fun is2HourOrLessLeft(date: Date?): Boolean =
        date != null && date.time - System.currentTimeMillis() <= 2 * HOUR

    fun is24HourOrLessLeft(date: String?): Boolean = is24HourOrLessLeft(parse(date))

    fun is24HourOrLessLeft(date: Date?): Boolean =
        date != null && date.time - System.currentTimeMillis() <= 24 * HOUR

    /**
     * True when at least 24 hours have gone by since the time.
     */
    fun is24HourPassed(date: String?): Boolean = is24HourPassed(parse(date))

    fun is24HourPassed(date: Date?): Boolean =
        date != null && System.currentTimeMillis() - date.time >= 24 * HOUR

    fun isToday(timeInMillis: Long): Boolean = isSameDay(timeInMillis, Calendar.getInstance())

    fun isYesterday(timeInMillis: Long): Boolean {
        val yesterday = Calendar.getInstance()
        yesterday.add(Calendar.DAY_OF_YEAR, -1)
        return isSameDay(timeInMillis, yesterday)
    }

    private fun isSameDay(timeInMillis: Long, day: Calendar): Boolean {
        val other = Calendar.getInstance()
        other.timeInMillis = timeInMillis
        return other.get(Calendar.YEAR) == day.get(Calendar.YEAR) &&
            other.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Today at 00:00 in the device zone. Also compares with a server date string.
     */
    fun getCurrentDateWithoutTime(): DateWithoutTime {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return DateWithoutTime(calendar.timeInMillis)
    }

    /**
     * A day start that can be compared with a (GMT) server date string as well as with a Date.
     */
    class DateWithoutTime(time: Long) : Date(time) {
        /**
         * False when the text is no readable date.
         */
        fun before(date: String?): Boolean {
            val other = TimeUtils.parse(date) ?: return false
            return before(other)
        }
    }

    /**
     * "12.05.2024" for a server date; the text as given when it can't be read, "" for null.
     */
    fun convertToShortDate(date: String?): String {
        val parsed = parse(date) ?: return date ?: ""
        return toShortDate.format(parsed)
    }

    /**
     * "14:05" for epoch milliseconds; PubNub timetokens (tenths of microseconds, 17 digits) are
     * turned into milliseconds first.
     */
    fun convertToHourMinute(time: Long): String {
        val millis = if (time > 100_000_000_000_000L) time / 10_000 else time
        return format(Date(millis), "HH:mm")
    }

    /**
     * "12 May 2024" for a server date; the text as given when it can't be read, "" for null.
     */
    fun convertToDayMonthYear(date: String?): String {
        val parsed = parse(date) ?: return date ?: ""
        return format(parsed, "d MMMM yyyy")
    }

    /**
     * The day of a reservation date ("2024-05-12T00:00:00") as a Date in the device zone.
     */
    fun convertFromWindowsTimeFormatWithoutZoneDate(date: String): Date? =
        parse(date, TimeZone.getDefault())

    /**
     * The day of a reservation date in the form a picked date is kept and sent in ("12.05.2024").
     */
    fun convertFromWindowsTimeFormatWithoutZoneDay(date: String): String? =
        convertFromWindowsTimeFormatWithoutZoneDate(date)?.let { format(it, DAY_FORMAT, locale = Locale.US) }

    /**
     * The day and month name of a reservation date, for example "12 May".
     */
    fun convertFromWindowsTimeFormatWithoutZoneDayName(date: String): String? =
        convertFromWindowsTimeFormatWithoutZoneDate(date)?.let { format(it, "d MMMM") }

    /**
     * The day of the month, for example "12".
     */
    fun getOnlyDay(date: Date): String? = format(date, "d")

    /**
     * The 21 days from today on, in the form a picked date is kept and sent in ("12.05.2024").
     */
    fun getThreeWeekDates(): ArrayList<String> {
        val dates = ArrayList<String>()
        val calendar = Calendar.getInstance()
        repeat(21) {
            dates.add(format(calendar.time, DAY_FORMAT, locale = Locale.US))
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        return dates
    }
}
