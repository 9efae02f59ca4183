/*
 * Shows zip code suggestions from a list of AllAreaLevelsResponse items, with the first
 * prefixLength characters of each zip code name in bold. Callers fill the list through setData.
 * The filter only records the length of the typed prefix, then empties the list through
 * setData(emptyList()). getItem gives the name text, and getLocationItemAtPos gives the whole
 * model at the same index.
 */
package com.pelravel.armutha.ui.questions.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView

import com.pelravel.armutha.R
import com.pelravel.data.service.models.AllAreaLevelsResponse
import com.binaryfork.spanny.Spanny

class ZipCodeArrayAdapter(context: Context) : ArrayAdapter<Any>(context, R.layout.zipcode_row) {

    var locations: List<AllAreaLevelsResponse> = emptyList()
    /**
     * This value is written by the filter and read in getView; each name must be at least this
     * long, or substring in getView throws.
     */
    var prefixLength = 0

    override fun getCount(): Int {
        return locations.size
    }

    override fun getFilter(): Filter = filter
    private val filter = ListFilter()

    inner class ListFilter : Filter() {
        override fun performFiltering(prefix: CharSequence?): FilterResults {

            // A null prefix leaves the last length in place.
            prefix?.let {
                prefixLength = it.length
            }

            // The results stay empty, because publishResults ignores them and clears the list.
            return FilterResults()
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            setData(emptyList())
        }
    }

    override fun getItem(position: Int): String? {
        return locations[position].zipCodeName
    }

    fun getLocationItemAtPos(position: Int): AllAreaLevelsResponse {
        return locations[position]
    }

    override fun getView(position: Int, v: View?, parent: ViewGroup): View {

        val row =  v ?: LayoutInflater.from(parent.context).inflate(R.layout.zipcode_row, parent, false)

        val tv = row?.findViewById<TextView?>(R.id.zipCodeTv)

        val item = getItem(position)

        tv?.let {
            // With prefixLength 3 and the name "34710", the first part is "347" in bold and the
            // second part is "10" in normal style.
            val first = item?.substring(0, prefixLength)
            val span = StyleSpan(Typeface.BOLD)

            val pls = Spanny(first, span)

            val second = item?.substring(prefixLength)

            it.text = pls.append(second, StyleSpan(Typeface.NORMAL))
        }

        return row!!
    }

    fun setData(dataList: List<AllAreaLevelsResponse>) {
        locations = dataList
        notifyDataSetChanged()
    }
}
