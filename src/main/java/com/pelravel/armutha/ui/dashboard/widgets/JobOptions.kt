/*
 * Pairs an option's label with its click listener.
 */
package com.pelravel.armutha.ui.dashboard.widgets

import com.pelravel.armutha.ui.dashboard.helpers.OptionsViewClickListener

data class JobOptions(val text:String, val onClick: OptionsViewClickListener)
