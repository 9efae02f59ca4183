package com.pelravel.messageapi.models

/**
 * The kinds of chat message; type is the value carried in the message's "type" field.
 */
enum class MessageType(val type: String) {
    TEXT("text"),
    IMAGE("image"),
    LOCATION("location")
}
