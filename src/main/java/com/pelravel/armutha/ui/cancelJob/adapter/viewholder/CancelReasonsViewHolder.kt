/*
 * Binds one cancellation-reason row: the reason text, the radio state and an optional free-text
 * answer field. The holder keeps a reference to the reason it currently shows. The text watcher
 * installed in init writes each edit into that object's answer, so typed text is kept across
 * recycling. A click on the row reports the bound reason's index to the callback given at
 * construction.
 */
package com.pelravel.armutha.ui.cancelJob.adapter.viewholder

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.R
import com.pelravel.armutha.utils.setVisible
import com.pelravel.data.service.models.JobCancelReasonsResponse

class CancelReasonsViewHolder(
    itemView: View,
    val reasonClickListener: (Int) -> Unit
) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    /**
     * This is null until the first bind, and both the watcher and onClick read it.
     */
    private var boundReason: JobCancelReasonsResponse? = null
    /**
     * The answer hint is picked by which of these three id sets holds reasonId. An id found in
     * none of them gets an empty hint.
     */
    private val hintReasonIds = intArrayOf(109, 12)
    private val differentProReasonIds = intArrayOf(115, 138)
    private val changeDetailsReasonIds = intArrayOf(139, 116)
    private var reasonAnswerEditText: AppCompatEditText = itemView.findViewById(R.id.reasonAnswerEt)
    private var cancelReasonText: AppCompatTextView = itemView.findViewById(R.id.cancelReasonTv)
    private var cancelReasonRadio: AppCompatRadioButton = itemView.findViewById(R.id.cancelReasonRb)

    init {
        itemView.setOnClickListener(this)
        // The watcher is attached once per holder rather than on each bind, so recycled holders
        // never stack up watchers.
        reasonAnswerEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val text = editable.toString()
                boundReason?.answer = text
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    fun bindReason(cancelReason: JobCancelReasonsResponse) {
        // Must come before setText below. That fires the watcher, which writes the restored text
        // back as this reason's answer.
        boundReason = cancelReason
        cancelReasonText.text = cancelReason.reason
        cancelReasonRadio.isChecked = cancelReason.selected
        reasonAnswerEditText.setText(cancelReason.answer)
        reasonAnswerEditText.setVisible(cancelReason.showAnswer)
        reasonAnswerEditText.hint = when {
            // The reasonId!! throws if a reason has no id. For example, reasonId 115 falls through
            // to the second branch and gets the "work with a different pro" hint.
            hintReasonIds.contains(cancelReason.reasonId!!) ->
                itemView.context.getString(R.string.cancel_job_reason_hint)
            differentProReasonIds.contains(cancelReason.reasonId!!) ->
                itemView.context.getString(R.string.cancel_job_reason_work_with_different_pro)
            changeDetailsReasonIds.contains(cancelReason.reasonId!!) ->
                itemView.context.getString(R.string.cancellation_reason_change_job_details_placeholder)
            else -> ""
        }
    }

    override fun onClick(view: View?) {
        // This throws if the row is clicked before any bind, or if the bound reason's index is
        // null.
        reasonClickListener.invoke(boundReason?.index!!)
    }
}
