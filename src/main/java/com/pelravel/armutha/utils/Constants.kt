package com.pelravel.armutha.utils

object Constants {

    /**
     * The feature a job request started from (a SourceFeatureEnum value). Set before a question
     * screen opens and sent with the job the user creates there.
     */
    var SOURCE_FEATURE: String = ""
}
