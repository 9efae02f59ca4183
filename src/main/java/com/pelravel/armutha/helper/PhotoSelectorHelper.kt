package com.pelravel.armutha.helper

import android.content.Context

/**
 * Photo picking helper of the profile screen (the screen picks through EasyImage itself).
 */
class PhotoSelectorHelper(private val context: Context)
