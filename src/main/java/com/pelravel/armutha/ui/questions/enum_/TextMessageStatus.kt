/*
 * Grades a message's character count into a feedback status. Each status holds a color resource, a
 * string resource and an emoji string, and the emoji is built once when the enum loads.
 */
package com.pelravel.armutha.ui.questions.enum_

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import com.pelravel.armutha.R
import com.pelravel.armutha.utils.getEmoji

enum class TextMessageStatus(@ColorRes val tint: Int, @StringRes val text: Int, val emoji: String) {
    BE_CAREFUL(R.color.red_darker, R.string.write_more_detail_warning, EmojiEnum.SLIGHTLY_SMILING.unicode.getEmoji()),
    MISSING_SOMETHING(R.color.yellow, R.string.missing_something, EmojiEnum.SMILING.unicode.getEmoji()),
    LOOKING_GOOD(R.color.green_regular, R.string.looking_good, EmojiEnum.SMILING.unicode.getEmoji()),
    THANK_YOU(R.color.green_regular, R.string.thank_you, EmojiEnum.SUNGLASSES_SMILING.unicode.getEmoji()),
    TOO_MUCH(R.color.red_darker, R.string.bit_too_much, EmojiEnum.EXPLODING_HEAD.unicode.getEmoji());

    companion object {
        private val CHAR_RANGE_SHORT = 0..25
        private val CHAR_RANGE_MEDIUM = 26..79
        private val CHAR_RAGE_LARGE = 80..99
        const val TOTAL_CHAR_COUNT = 2_000

        /**
         * The ranges are checked in order, and 2,000 is matched only as that exact value, so every
         * other count falls through to THANK_YOU. For example, 150 and 1,999 give THANK_YOU, 2,000
         * gives TOO_MUCH, and 2,001 or any negative count also gives THANK_YOU.
         */
        fun fromCount(count: Int): TextMessageStatus {
            return when (count) {
                in CHAR_RANGE_SHORT -> BE_CAREFUL
                in CHAR_RANGE_MEDIUM -> MISSING_SOMETHING
                in CHAR_RAGE_LARGE -> LOOKING_GOOD
                TOTAL_CHAR_COUNT -> TOO_MUCH
                else -> THANK_YOU
            }
        }
    }
}
