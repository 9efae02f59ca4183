/*
 * Shows countries as CountryItemView rows and remembers the one the user just picked so that row
 * animates once. The wrapping listener records the picked index before passing it on to the
 * caller's listener. The next bind of the row whose country index matches uses up that record and
 * asks the view to bounce.
 */
package com.pelravel.armutha.ui.countryselection.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelravel.armutha.ui.countryselection.CountryItemView
import com.pelravel.armutha.ui.questions.widgets.CheckBoxWithQuestionView
import com.pelravel.data.service.models.CountryResponse

/**
 * One radio row per country. The row just picked bounces once when it is redrawn as selected.
 */
class CountryAdapter(
    private val context: Context,
    private val countries: List<CountryResponse>,
    private val listener: CheckBoxWithQuestionView.OnItemSelectedListener
) : RecyclerView.Adapter<CountryAdapter.CountryViewHolder>() {

    /**
     * Index from the last pick that has not yet been drawn, or null when none is pending.
     */
    private var lastPickedIndex: Int? = null

    private val itemSelectedListener = CheckBoxWithQuestionView.OnItemSelectedListener { index ->
        lastPickedIndex = index
        listener.onItemSelected(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder =
        CountryViewHolder(CountryItemView(context))

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val country = countries[position]
        val shouldBounce = country.index != null && country.index == lastPickedIndex
        // Cleared at once, so a later rebind of the same row, for example while scrolling, does
        // not bounce again.
        if (shouldBounce) lastPickedIndex = null
        holder.setData(country, itemSelectedListener, shouldBounce)
    }

    override fun getItemCount(): Int = countries.size

    class CountryViewHolder(private val countryItemView: CountryItemView) : RecyclerView.ViewHolder(countryItemView) {
        fun setData(item: CountryResponse, callback: CheckBoxWithQuestionView.OnItemSelectedListener, shouldBounce: Boolean) {
            countryItemView.setData(item, callback, shouldBounce)
        }
    }
}
