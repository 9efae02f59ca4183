/*
 * Declares the one step that turns a profile section kind into the view holder that draws it.
 */
package com.pelravel.armutha.ui.userprofile.adapter.viewholder.factory

import android.view.LayoutInflater
import android.view.ViewGroup

import com.pelravel.armutha.ui.userprofile.ProfileConstants
import com.pelravel.armutha.ui.userprofile.adapter.viewholder.ProfileItemData
import com.pelravel.armutha.ui.userprofile.adapter.viewholder.ProfileViewHolder

/**
 * Creates the view holder of a profile screen section.
 */
interface ProfileViewHolderFactory {
    /**
     * The return type is left open with out, because each section's holder takes its own
     * ProfileItemData type.
     */
    fun createViewHolder(
        item: ProfileConstants,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ProfileViewHolder<out ProfileItemData>
}
