package com.pelravel.sentinelclient.model

import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * The payload of an "apply filter" tracking event.
 */
@JsonObject
class ApplyFilterEvent
