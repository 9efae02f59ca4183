package com.pelravel.armutha.helper

object Utils {

    /**
     * True for null and for text of length 0.
     */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()
}
