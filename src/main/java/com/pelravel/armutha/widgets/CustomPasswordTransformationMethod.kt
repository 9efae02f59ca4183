/*
 * Swaps a password field's text for a view of it that keeps the source's length, so cursor and
 * selection positions still line up, while every character read from it is a bullet.
 */
package com.pelravel.armutha.widgets

import android.text.method.PasswordTransformationMethod
import android.view.View

/**
 * Hides every character of a password as a dot, the last typed one included.
 */
class CustomPasswordTransformationMethod : PasswordTransformationMethod() {

    override fun getTransformation(source: CharSequence, view: View): CharSequence = PasswordCharSequence(source)

    private class PasswordCharSequence(private val source: CharSequence) : CharSequence {
        override val length: Int
            get() = source.length

        override fun get(index: Int): Char = DOT

        // A subsequence wraps the source's own slice, so its length follows the source and it
        // stays masked.
        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
            PasswordCharSequence(source.subSequence(startIndex, endIndex))

        override fun toString(): String = DOT.toString().repeat(length)
    }

    companion object {
        private const val DOT = '\u2022'
    }
}
