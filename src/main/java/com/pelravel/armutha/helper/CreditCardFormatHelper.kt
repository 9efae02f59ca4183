/*
 * Cleans up typed card input by removing every non-digit character and then regrouping the digits,
 * so "4111-1111 1111" becomes "4111 1111 1111".
 */
package com.pelravel.armutha.helper

import android.text.Editable

fun Editable.convertedCode(): String {
    return (this.keepNumbersOnly().formatNumbersAsCode())
}

// Groups the characters in blocks of four separated by a space.
fun CharSequence.formatNumbersAsCode(): String {
    var index = 0
    var res = ""
    var counter = 0
    while (index < length) {
        res += this[index]
        if (++counter == 4) {
            res += " "
            counter = 0
        }
        index++
    }
    // Removes the trailing space that is left when the length is a multiple of four, as with eight
    // characters.
    if (res.isNotEmpty() && res.last().toString() == " ") {
        res = res.substring(0, res.length - 1)
    }
    return res
}

fun CharSequence.keepNumbersOnly(): String {
    return this.toString().replace("[^0-9]".toRegex(), "")
}
