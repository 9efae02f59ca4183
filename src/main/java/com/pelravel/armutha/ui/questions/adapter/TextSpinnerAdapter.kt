/*
 * Gives a Spinner its rows of plain strings, with one layout for the closed spinner and another
 * for the open drop-down list. The strings handed to the ArrayAdapter base only seed `items`;
 * setData swaps `items` and notifies the spinner, and the count and text of each row come from
 * `items`. Both view methods reuse a recycled view when given one and keep a holder object in that
 * view's tag.
 */
package com.pelravel.armutha.ui.questions.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.pelravel.armutha.R

class TextSpinnerAdapter(context: Context, questions: List<String>): ArrayAdapter<String>(context,android.R.layout.simple_spinner_item,questions) {

    /**
     * Backs getCount and getItem; setData replaces only this reference, so the list passed to the
     * superclass constructor is not what rows show after a swap.
     */
    var items: List<String> = questions

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    override fun getCount(): Int {
        return items.size
    }

    // Items come from the list given last to setData, matching getCount
    override fun getItem(position: Int): String? {
        return items[position]
    }

    /**
     * Builds each row of the open drop-down list from text_spinner_dropdown_item.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: SpinnerChildHolder
        val retval: View

        if (convertView == null) {
            holder = SpinnerChildHolder()
            retval = inflater.inflate(R.layout.text_spinner_dropdown_item, null)
            retval.tag = holder
        } else {
            // The cast holds only because every view this method inflates gets a
            // SpinnerChildHolder tag before it is returned.
            holder = convertView.tag as SpinnerChildHolder
            retval = convertView
        }
        // The lookup runs on every bind, reused view or not, so the holder field is refreshed each
        // time.
        holder.textView = retval.findViewById(R.id.spinnerDropdown) as TextView
        holder.textView!!.text = getItem(position)
        return retval
    }

    /**
     * Builds the view shown in the closed spinner, with the text in the android.R.id.text1 view of
     * text_spinner_item.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder:SpinnerRootHolder
        val retval: View

        if (convertView == null) {
            holder = SpinnerRootHolder()

            retval = inflater.inflate(R.layout.text_spinner_item, parent, false)
            retval.tag = holder
        } else {
            holder = convertView.tag as SpinnerRootHolder
            retval = convertView
        }
        holder.textView = retval.findViewById(android.R.id.text1) as TextView
        holder.textView!!.text = getItem(position)
        return retval
    }

    class SpinnerRootHolder {
        var textView: TextView? = null
    }

    class SpinnerChildHolder {
        var textView: TextView? = null
    }

    /**
     * Replaces the shown strings and tells the spinner to redraw, for example after the question's
     * options change.
     */
    fun setData(list: List<String>){
        items = list
        notifyDataSetChanged()
    }

}
