/*
 * Immutable activity summary in which only the response-time text may be null.
 */
package com.pelravel.armutha.ui.profile.models

data class ProfileActivityModel(
    val numberOfCompletedJobs: Int,
    val averageResponseTimeText: String?,
    val repeatFamily: Int
)
