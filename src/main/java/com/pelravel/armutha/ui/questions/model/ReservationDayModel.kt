/*
 * Holds one day's display name, short name, selection and availability flags.
 */
package com.pelravel.armutha.ui.questions.model

data class ReservationDayModel(
    var dayName: String,
    var shortDayName: String,
    var selected: Boolean,
    var isAvailable: Boolean
)
