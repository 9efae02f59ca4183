/*
 * Holds one reservation hour label and whether it is currently selected.
 */
package com.pelravel.armutha.ui.questions.model

data class ReservationHourModel(
    var hour: String,
    var selected: Boolean
)
