/*
 * A bottom sheet that creates its binding in onCreateView, wires the three rows to select in
 * onViewCreated and drops the binding in onDestroyView. The host must call setCallback before a
 * row is tapped; the listener lives only in a field, so a tap with none set just dismisses the
 * sheet.
 */
package com.pelravel.armutha.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelravel.armutha.databinding.BottomSheetDialogAttachmentBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Attachment choices of the chat: camera photo, gallery picture or location. The choice is
 * reported to the callback and the sheet closes.
 */
class AttachmentBottomSheet : BottomSheetDialogFragment() {

    enum class BottomSheetItem {
        PHOTO,
        GALLERY,
        LOCATION
    }

    interface BottomSheetCallback {
        fun onItemSelected(item: BottomSheetItem)
    }

    private var callback: BottomSheetCallback? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so the sheet keeps no views after they
     * are destroyed.
     */
    private var binding: BottomSheetDialogAttachmentBinding? = null

    fun setCallback(callback: BottomSheetCallback) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return BottomSheetDialogAttachmentBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is read into a local once, so the listeners below need no null checks.
        val binding = binding ?: return
        binding.layoutPhoto.setOnClickListener { select(BottomSheetItem.PHOTO) }
        binding.layoutGallery.setOnClickListener { select(BottomSheetItem.GALLERY) }
        binding.layoutLocation.setOnClickListener { select(BottomSheetItem.LOCATION) }
    }

    private fun select(item: BottomSheetItem) {
        // The sheet is dismissed before the callback runs, so whatever the host opens from
        // onItemSelected starts with the sheet already closing.
        dismiss()
        callback?.onItemSelected(item)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
