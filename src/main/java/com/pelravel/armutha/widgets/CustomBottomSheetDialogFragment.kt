/*
 * A bottom sheet that creates its binding in onCreateView, gives the call and message rows click
 * listeners in onViewCreated and clears the binding in onDestroyView. The host sets the listener
 * with setCallback; without one, a tap only closes the sheet.
 */
package com.pelravel.armutha.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelravel.armutha.databinding.BottomSheetDialogContentViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Ways to contact a pro: index 0 is a call, 1 a message. The choice is reported to the callback
 * and the sheet closes.
 */
class CustomBottomSheetDialogFragment : BottomSheetDialogFragment() {

    interface BottomSheetCallback {
        fun onItemSelected(index: Int)
    }

    private var callback: BottomSheetCallback? = null
    /**
     * Held only while the view exists and cleared in onDestroyView.
     */
    private var binding: BottomSheetDialogContentViewBinding? = null

    fun setCallback(callback: BottomSheetCallback) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return BottomSheetDialogContentViewBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // These two literals are the only indexes the callback ever receives.
        binding.callParentContainer.setOnClickListener { select(0) }
        binding.messageParentContainer.setOnClickListener { select(1) }
    }

    private fun select(index: Int) {
        // The sheet is dismissed before the callback runs.
        dismiss()
        callback?.onItemSelected(index)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
