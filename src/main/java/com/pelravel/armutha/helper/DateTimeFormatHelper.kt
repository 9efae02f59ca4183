package com.pelravel.armutha.helper

import com.pelravel.armutha.utils.TimeUtils
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Converts the server's date strings (see TimeUtils: Windows format, UTC unless they carry a zone)
 * into the texts the screens show. A text that can't be read is shown as it came.
 */
object DateTimeFormatHelper {

    private const val WEEKDAY_FORMAT = "d MMMM yyyy, EEEE HH:mm"
    private const val WEEKDAY_DAY_FORMAT = "d MMMM yyyy, EEEE"
    private const val WINDOWS_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

    /**
     * The date sent with a service rows request: now in UTC, or with isDefault the early date that
     * asks for every row.
     */
    fun getDefaultDateForServiceRows(isDefault: Boolean): String =
        if (isDefault) "2015-01-01T00:00:00"
        else TimeUtils.format(Date(), WINDOWS_FORMAT, TimeZone.getTimeZone("UTC"), Locale.US)

    /**
     * The date of a UTC server string; the current time when it can't be read.
     */
    fun stringToDateFromUtcWindowsFormat(date: String): Date = TimeUtils.parse(date) ?: Date()

    /**
     * "12 May 2024".
     */
    fun dateToDayVisualMonthYear(date: Date): String = TimeUtils.format(date, "d MMMM yyyy")

    /**
     * The date without its time, for example "12.05.2024".
     */
    fun removeHoursMinutesSecondsFromDate(date: String): String {
        val parsed = TimeUtils.parse(date) ?: return date
        return TimeUtils.format(parsed, "dd.MM.yyyy")
    }

    /**
     * "12 May 2024, Sunday 14:00" for a date with seconds ("2024-05-12T11:00:00", UTC).
     */
    fun convertDateWithSecondsToDateWithWeekday(date: String?): String = toWeekday(date)

    /**
     * The same for a date already read (a job's appointment start); empty without one.
     */
    fun convertDateWithSecondsToDateWithWeekday(date: Date?): String =
        date?.let { TimeUtils.format(it, WEEKDAY_FORMAT) } ?: ""

    /**
     * The same for a date without seconds ("2024-05-12T11:00").
     */
    fun convertDateWithoutSecondsToDateWithWeekday(date: String?): String = toWeekday(date)

    /**
     * The same for a date that carries its zone ("2024-05-12T14:00:00+03:00").
     */
    fun convertDateWithGmtToDateWithWeekday(date: String): String = toWeekday(date)

    /**
     * The same for a UTC date; dates at midnight show only the day.
     */
    fun convertDateFromUtcToDateWithWeekday(date: String): String {
        val parsed = TimeUtils.parse(date) ?: return date
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.time = parsed
        val midnight = calendar.get(Calendar.HOUR_OF_DAY) == 0 && calendar.get(Calendar.MINUTE) == 0
        return TimeUtils.format(parsed, if (midnight) WEEKDAY_DAY_FORMAT else WEEKDAY_FORMAT)
    }

    fun convertDateFromUtcToMilliseconds(date: String): Long = TimeUtils.parse(date)?.time ?: 0L

    fun convertDateFromUtcToDateObject(date: String): Date = TimeUtils.parse(date) ?: Date(0L)

    /**
     * The appointment date sent to the server for a picked day ("12.05.2024", as TimeUtils keeps
     * it) and hour ("14:00"), in the device zone with its offset: "2024-05-12T14:00:00+03:00".
     */
    fun dateTextToAppointmentDate(date: String?, time: String?): String {
        val parsed = TimeUtils.parse("${date.orEmpty()} ${time.orEmpty()}".trim(), TimeZone.getDefault())
            ?: TimeUtils.parse(date, TimeZone.getDefault())
            ?: return "${date.orEmpty()} ${time.orEmpty()}".trim()
        return TimeUtils.format(parsed, "yyyy-MM-dd'T'HH:mm:ssXXX", locale = Locale.US)
    }

    private fun toWeekday(date: String?): String {
        val parsed = TimeUtils.parse(date) ?: return date ?: ""
        return TimeUtils.format(parsed, WEEKDAY_FORMAT)
    }
}
