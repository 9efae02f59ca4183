/*
 * A FrameLayout that inflates a RecyclerView and feeds it through a private adapter.
 * setOptionsData replaces the whole list and redraws every row. Each bound row shows the option's
 * text and, on tap, hides this whole view with GONE before it runs the option's onClick listener.
 * The view stays hidden afterwards until a caller makes it visible again.
 */
package com.pelravel.armutha.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.databinding.JobOptionsItemBinding
import com.pelravel.armutha.databinding.JobOptionsListBinding
import com.pelravel.armutha.ui.dashboard.widgets.JobOptions

/**
 * The options menu of a job card: one row per option; picking one closes the menu and runs the
 * option's listener.
 */
class JobOptionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = JobOptionsListBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = OptionsAdapter()

    init {
        binding.optionsRv.layoutManager = LinearLayoutManager(context)
        binding.optionsRv.adapter = adapter
    }

    fun setOptionsData(options: List<JobOptions>) {
        adapter.setOptions(options)
    }

    private inner class OptionsAdapter : RecyclerView.Adapter<OptionViewHolder>() {

        private var options: List<JobOptions> = emptyList()

        fun setOptions(options: List<JobOptions>) {
            this.options = options
            // The list is swapped by reference and every row is rebound, since no diff of old and
            // new options is made.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder =
            OptionViewHolder(JobOptionsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            val option = options[position]
            holder.binding.jobOptionText.text = option.text
            holder.binding.root.setOnClickListener {
                // this@JobOptionsView targets the outer menu, not the row; hiding comes first, so
                // the listener runs with the menu already closed.
                this@JobOptionsView.visibility = View.GONE
                option.onClick.onClick()
            }
        }

        override fun getItemCount(): Int = options.size
    }

    private class OptionViewHolder(val binding: JobOptionsItemBinding) : RecyclerView.ViewHolder(binding.root)
}
