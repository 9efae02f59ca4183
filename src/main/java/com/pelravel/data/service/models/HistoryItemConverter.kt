package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter

/**
 * Reads the enum name, case-insensitively; a missing or unknown value gives TEXT.
 */
class HistoryItemConverter : StringBasedTypeConverter<HistoryItem>() {
    override fun getFromString(string: String?): HistoryItem =
        HistoryItem.values().firstOrNull { it.name.equals(string, ignoreCase = true) }
            ?: HistoryItem.TEXT

    override fun convertToString(`object`: HistoryItem?): String? = `object`?.name
}
