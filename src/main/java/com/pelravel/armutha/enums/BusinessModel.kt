package com.pelravel.armutha.enums

/**
 * How a service is sold, as the server's business model id: 1 is a request for quotes, RESERVATION
 * a booking of a date, BNC (browse and contact) a pick from the list of pros.
 */
enum class BusinessModel(val value: Int) {
    RESERVATION(2),
    BNC(3)
}
