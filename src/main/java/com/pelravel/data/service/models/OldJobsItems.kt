/*
 * Groups past-job entries by name, with each group's entries parsed as OldJobsGroupValue objects.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Both lists and names may be null when their keys are absent.
 */
@JsonObject
data class OldJobsItems (
    @field:JsonField(name = ["group_name"])
    var groupName:String?= null,

    @field:JsonField(name = ["group_value"])
    var groupValue:List<OldJobsGroupValue>?= null

)
