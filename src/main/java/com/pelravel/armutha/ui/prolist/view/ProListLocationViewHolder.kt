/*
 * Row holder for a location entry in the pro list. setData passes the ControlServiceModel and the
 * interaction listener straight to its ProListLocationView.
 */
package com.pelravel.armutha.ui.prolist.view

import androidx.recyclerview.widget.RecyclerView

import com.pelravel.data.service.models.ControlServiceModel

class ProListLocationViewHolder(private val proListLocationView: ProListLocationView) :
    RecyclerView.ViewHolder(proListLocationView) {

    fun setData(item: ControlServiceModel, listener: OnLocationInteraction) {
        proListLocationView.setData(item, listener)
    }
}
