package com.pelravel.armutha.helper

import com.facebook.appevents.AppEventsLogger

/**
 * Holds the Facebook app events logger for the app's event reports.
 */
class FbAppEventsHelper(private val appEventsLogger: AppEventsLogger)
