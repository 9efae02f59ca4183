/*
 * Defines area level constants and resolves their string codes back to constants.
 */
package com.pelravel.armutha.ui.prolist

enum class AreaLevel(val type: String) {
    AREA_LEVEL("AREA_LEVEL"),
    LEVEL1("LEVEL1"),
    LEVEL2("LEVEL2"),
    LEVEL3("LEVEL3");

    companion object {
        private val map: Map<String, AreaLevel> = values().associateBy(AreaLevel::type)
        /**
         * Unknown or differently cased codes give null.
         */
        fun fromString(type: String) = map[type]
    }
}
