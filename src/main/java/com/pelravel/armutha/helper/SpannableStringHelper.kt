/*
 * Builds SpannableStrings that style only the first occurrence of a substring inside a larger
 * string. One method makes it bold and green, and the other shrinks the text on one side of it to
 * 65% size. Both find the substring with indexOf, so it must be present.
 */
package com.pelravel.armutha.helper

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

import androidx.core.content.ContextCompat

import com.pelravel.armutha.R

import kotlin.jvm.JvmOverloads

class SpannableStringHelper {
    /**
     * Colors the substring green and makes it bold.
     */

    @JvmOverloads
    fun setGreenColorSpannableString(context: Context, fullString: String, subString: String): SpannableString {

        // indexOf finds the first match only. If the substring is missing, the result is -1, and
        // setSpan rejects that as an out-of-range start.
        val firstIndex: Int = fullString.indexOf(subString)
        val lastIndex: Int = firstIndex + subString.length

        val str = SpannableString(fullString)

        val boldSpan = StyleSpan(Typeface.BOLD)
        str.setSpan(boldSpan, firstIndex, lastIndex, 0)

        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.green_regular))
        str.setSpan(colorSpan, firstIndex, lastIndex, 0)


        return str
    }


    /**
     * Shrinks the text before the substring to 65% size, or the text after it when the substring starts the string.
     */

    @JvmOverloads
    fun setSlateColorBiggerSpannableString(fullString: String, subString: String): SpannableString {

        val firstIndex: Int = fullString.indexOf(subString)
        val str = SpannableString(fullString)

        // Example: "120 TL" with "TL" gives firstIndex 4, so "120 " is shrunk. With "120" it gives
        // 0, so characters 3 to 6, " TL", are shrunk instead.
        if (firstIndex != 0)
            str.setSpan(RelativeSizeSpan(0.65f), 0, firstIndex, 0) // set size
        else {
            val lastIndex: Int = firstIndex + subString.length
            str.setSpan(RelativeSizeSpan(0.65f), lastIndex, str.length, 0) // set size
        }

        return str
    }

}
