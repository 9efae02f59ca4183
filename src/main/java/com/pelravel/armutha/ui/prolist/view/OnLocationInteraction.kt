package com.pelravel.armutha.ui.prolist.view

import com.pelravel.armutha.ui.prolist.AreaLevel

/**
 * Told which area level field of the pro list location row was tapped.
 */
interface OnLocationInteraction {
    fun onAreaLevelClick(areaLevel: AreaLevel)
}
