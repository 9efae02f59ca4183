/*
 * Immutable bundle of descriptive details; every String field and the quote flag may be null,
 * whereas the badge flag, serviceId and businessModel must always be given.
 */
package com.pelravel.armutha.ui.profile.models

data class MoreInfoModel(
    val servicesProvided: String?,
    val isProviderBadges: Boolean,
    val businessName: String?,
    val locationName: String?,
    val payments: String?,
    val professionStartDate: String?,
    val serviceDescription: String?,
    val phoneNumber: String?,
    val serviceId: Int,
    val hasActiveQuoteForUser: Boolean?,
    val businessModel: Int
)
