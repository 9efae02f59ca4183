/*
 * Holds one pro's display fields for a list row, and fullAddress builds a location label from the
 * optional city and state.
 */
package com.pelravel.armutha.ui.prolist.adapter

data class ProListItem(
        val businessName: String?,
        val rating: Double?,
        val ratingCount: Int?,
        val completedJobCount: Int?,
        val price: Double?,
        val unit: String?,
        val proProfilePic: String?,
        val profileId: Int,
        val cityName:String?,
        val stateName:String?
) {
    /**
     * With cityName "Ankara" and stateName "Çankaya" this gives "Ankara, Çankaya". With only one
     * of them set it gives just that one, and when neither is set, or both are empty, it gives
     * "-".
     */
    val fullAddress: String
            get() {
                return if (!stateName.isNullOrEmpty() && !cityName.isNullOrEmpty()) {
                    "$cityName, $stateName"
                } else when {
                    !stateName.isNullOrEmpty() -> stateName
                    !cityName.isNullOrEmpty() -> cityName
                    else -> "-"
                }
            }
}
