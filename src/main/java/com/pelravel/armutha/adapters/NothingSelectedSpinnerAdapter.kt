/*
 * Wraps another SpinnerAdapter so that the spinner shows an extra placeholder row at position 0
 * until a real choice is made. Every position above 0 is shifted down by one and forwarded to the
 * wrapped adapter. Position 0 is built from the nothingSelected layouts instead. Data-set
 * observers are registered directly on the wrapped adapter, so its change notifications reach the
 * spinner unchanged.
 */
package com.pelravel.armutha.adapters

import android.content.Context
import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView

import com.pelravel.armutha.R
import com.pelravel.armutha.utils.ArmutUtils

import timber.log.Timber

class NothingSelectedSpinnerAdapter(
    private val adapter: SpinnerAdapter,
    private val nothingSelectedLayout: Int,
    private val nothingSelectedDropdownLayout: Int,
    private val context: Context
) : SpinnerAdapter, ListAdapter {

    private var layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Passes -1 as the dropdown layout, which makes getDropDownView return an empty View for the
     * placeholder row.
     */
    constructor(
        spinnerAdapter: SpinnerAdapter,
        nothingSelectedLayout: Int,
        context: Context
    ) : this(spinnerAdapter, nothingSelectedLayout, -1, context) {
    }

    /**
     * Returns false because isEnabled disables position 0.
     */
    override fun areAllItemsEnabled(): Boolean {
        return false
    }

    private fun inflateDropdownView(parent: ViewGroup): View {
        val view: View = layoutInflater.inflate(nothingSelectedDropdownLayout, parent, false)
        return view
    }

    /**
     * Inflates the closed-spinner placeholder and applies the regular font to its textViewItem.
     * Any failure there, such as the layout lacking that id, is only logged, and the unstyled view
     * is still returned.
     */
    private fun createNothingSelectedView(parent: ViewGroup): View {
        val view: View = layoutInflater.inflate(nothingSelectedLayout, parent, false)
        try {
            view.findViewById<TextView>(R.id.textViewItem).typeface = ArmutUtils.loadFont(
                context.assets,
                context.getString(R.string.font_pera_regular)
            )
        } catch (e: Exception) {
            Timber.d(e)
        }
        return view
    }

    override fun getCount(): Int {
        // Example: 3 wrapped items give 4 rows. 0 wrapped items give 0 rows, so no placeholder
        // appears when there is nothing to pick.
        val count = adapter.getCount()
        // Position 0 is the extra "nothing selected" row
        return if (count == 0) 0 else count + 1
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return if (position == 0) {
            if (nothingSelectedDropdownLayout == -1) View(context) else inflateDropdownView(parent)
        } else adapter.getDropDownView(position - 1, null, parent)
    }

    override fun getItem(position: Int): Any? {
        return try {
            (if (position == 0) null else adapter.getItem(position - 1))!!
        } catch (e: Exception) {
            Timber.d(e)
            return if (count > 0) adapter.getItem(0) else null
        }
    }

    override fun getItemId(position: Int): Long {
        // Position 0 yields id -1, and position 3 returns the wrapped adapter's id for index 2.
        return if (position >= 1) adapter.getItemId(position - 1) else (position - 1).toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // With a single view type, a recycled view may be the placeholder, so convertView is not
        // handed to the wrapped adapter. It is used only if that adapter returns null.
        return if (position == 0) createNothingSelectedView(parent) else {
            adapter.getView(position - 1, null, parent) ?: convertView ?: layoutInflater.inflate(
                nothingSelectedLayout,
                parent,
                false
            )
        }
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun hasStableIds(): Boolean {
        return adapter.hasStableIds()
    }

    override fun isEmpty(): Boolean {
        return adapter.isEmpty
    }

    override fun isEnabled(position: Int): Boolean {
        return position != 0
    }

    override fun registerDataSetObserver(observer: DataSetObserver) {
        adapter.registerDataSetObserver(observer)
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver) {
        adapter.unregisterDataSetObserver(observer)
    }

}
