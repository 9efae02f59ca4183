package com.pelravel.sentinelclient.model

import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * The payload of a transaction filter tracking event.
 */
@JsonObject
class TransactionFilterEvent
