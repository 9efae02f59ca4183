/*
 * Supplies question strings to a spinner, with custom layouts for the closed view and for the
 * dropdown rows. It keeps its own questions list, and getCount and getItem read that list so
 * setData can swap the content. Other inherited ArrayAdapter methods, such as getPosition, still
 * read the list passed to the constructor.
 */
package com.pelravel.armutha.ui.questions.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.pelravel.armutha.R

class QuestionSpinnerAdapter(pContext: Context, questions: List<String>) : ArrayAdapter<String>(pContext, android.R.layout.simple_spinner_item, questions) {

    private var questions: List<String> = questions

    private val inflater: LayoutInflater = LayoutInflater.from(pContext)

    override fun getCount(): Int {
        return questions.size
    }

    override fun getItem(position: Int): String? {
        return questions[position]
    }

    /**
     * A recycled convertView is assumed to carry the SpinnerChildHolder tag set here, and the text
     * view is still looked up on every call. The row is inflated without a parent.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var holder: SpinnerChildHolder
        var ret = convertView
        if (convertView == null) {
            holder = SpinnerChildHolder()
            ret = inflater.inflate(R.layout.question_spinner_dropdown_item, null)
            ret!!.tag = holder
        } else {
            holder = convertView.tag as SpinnerChildHolder
            ret = convertView
        }
        holder.textView = ret.findViewById(R.id.spinnerDropdown)
        holder.textView!!.text = getItem(position)
        return ret
    }

    /**
     * Inflates with the parent and attachToRoot false, so the layout's parameters apply. The text
     * is then set on the view whose id is android.R.id.text1.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var holder: SpinnerRootHolder
        var ret = convertView
        if (convertView == null) {
            holder = SpinnerRootHolder()
            ret = inflater.inflate(R.layout.question_spinner_item, parent, false)
            ret!!.tag = holder
        } else {
            holder = convertView.tag as SpinnerRootHolder
            ret = convertView
        }
        holder.textView = ret.findViewById(android.R.id.text1)
        holder.textView?.text = getItem(position)
        return ret
    }

    fun setData(list: List<String>) {
        questions = list
        notifyDataSetChanged()
    }

    class SpinnerRootHolder {
        internal var textView: TextView? = null
    }

    class SpinnerChildHolder {
        internal var textView: TextView? = null
    }
}
