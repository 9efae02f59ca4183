/*
 * Holds an average rating, a satisfaction rate and comment counts as an immutable value; three
 * fields may be null.
 */
package com.pelravel.armutha.ui.profile.models

data class CommentCountModel(
    val averageRating: Double,
    val satisfactionRate: Int,
    val numberOfComments: Int,
    val satisfiedCount: Int?,
    val numberOfCompletedJobs: Int?,
    val hasActiveQuoteForUser: Boolean?
)
