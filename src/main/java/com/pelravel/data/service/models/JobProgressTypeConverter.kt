package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter

/**
 * Reads the enum name, case-insensitively; a missing or unknown value gives OK.
 */
class JobProgressTypeConverter : StringBasedTypeConverter<JobProgressType>() {
    override fun getFromString(string: String?): JobProgressType =
        JobProgressType.values().firstOrNull { it.name.equals(string, ignoreCase = true) }
            ?: JobProgressType.OK

    override fun convertToString(`object`: JobProgressType?): String? = `object`?.name
}
