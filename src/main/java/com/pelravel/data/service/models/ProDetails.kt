/*
 * Each server key is mapped twice, once by LoganSquare's JsonField and once by Gson's
 * SerializedName, so both parsers read the same snake_case names; both lists must change together
 * when a key is added or renamed. LoganSquare skips selected and index, since they have no
 * JsonField. isSelected has a custom getter and setter that never touch a backing field, so it has
 * no field of its own and adds nothing to either JSON form.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * A pro attached to a job or to a job history step. selected and index are the screen's own
 * state.
 */
@JsonObject
data class ProDetails(
    @SerializedName("quote_id")
    @JsonField(name = ["quote_id"])
    var quoteId: Int? = null,

    @SerializedName("pro_user_id")
    @JsonField(name = ["pro_user_id"])
    var proUserId: String? = null,

    @SerializedName("profile_id")
    @JsonField(name = ["profile_id"])
    var profileId: Int? = null,

    @SerializedName("pro_name")
    @JsonField(name = ["pro_name"])
    var proName: String? = null,

    @SerializedName("pro_profile_pic")
    @JsonField(name = ["pro_profile_pic"])
    var proProfilePic: String? = null,

    @SerializedName("rating")
    @JsonField(name = ["rating"])
    var rating: Float? = null,

    @SerializedName("rating_count")
    @JsonField(name = ["rating_count"])
    var ratingCount: Int? = null,

    @SerializedName("quote_price")
    @JsonField(name = ["quote_price"])
    var quotePrice: Double? = null,

    @SerializedName("unread_message_count")
    @JsonField(name = ["unread_message_count"])
    var unreadMessageCount: Int? = null,

    @SerializedName("contact_id")
    @JsonField(name = ["contact_id"])
    var contactId: String? = null,

    @SerializedName("review_needed")
    @JsonField(name = ["review_needed"])
    var reviewNeeded: Boolean? = null,

    var selected: Boolean = false,

    var index: Int? = null
) {
    /** The same flag as selected, under the name the review screen uses. */
    var isSelected: Boolean
        get() = selected
        /**
         * JvmName sets the Java setter name to setIsSelected. Kotlin's default setter for
         * isSelected would be setSelected, which clashes with the setter of selected.
         */
        @JvmName("setIsSelected") set(value) { selected = value }
}
