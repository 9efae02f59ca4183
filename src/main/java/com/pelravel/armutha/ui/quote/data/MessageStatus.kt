package com.pelravel.armutha.ui.quote.data

/**
 * Delivery state of a chat message. type is the value of the message's "status" action; it equals
 * the constant's name, so valueOf reads an action value back.
 */
enum class MessageStatus(val type: String) {
    READ("READ"),
    RECEIVED("RECEIVED"),
    SENT("SENT")
}
