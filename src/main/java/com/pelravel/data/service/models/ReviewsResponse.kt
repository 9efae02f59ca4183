/*
 * One review of a service, read from JSON by LoganSquare and passed between screens as a
 * Parcelable. Every field is nullable, so a key the server leaves out stays null.
 */
package com.pelravel.data.service.models

import android.os.Parcelable
import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import kotlinx.android.parcel.Parcelize

@JsonObject
@Parcelize
data class ReviewsResponse(
    @field:JsonField(name = ["review"])
    var review: String? = null,

    @field:JsonField(name = ["rating"])
    var rating: Double? = null,

    @field:JsonField(name = ["create_date"])
    var createDate: String? = null,

    @field:JsonField(name = ["display_name"])
    var displayName: String? = null,

    /** createDate in milliseconds, set by the screens that sort reviews by date. */
    var date: Long? = null
) : Parcelable
