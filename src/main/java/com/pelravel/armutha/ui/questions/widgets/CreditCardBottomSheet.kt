/*
 * A bottom sheet dialog that lists saved credit cards and returns the user's choice through
 * BottomSheetCallback. The host must call setData before showing the sheet, because onViewCreated
 * reads the fields it sets to build the CreditCardItemAdapter. A card tap and the add-card button
 * both go through select, which reports an index and then dismisses. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.pelravel.armutha.ui.questions.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelravel.armutha.databinding.BottomSheetDialogCreditCardBinding
import com.pelravel.armutha.ui.questions.adapter.CreditCardItemAdapter
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.core.widgets.VerticalBottomSpaceItemDecoration
import com.pelravel.data.service.models.usermodel.CreditCardInfo
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Lists the user's saved cards to pay with. Tapping a card reports its index; "add card" reports
 * -1, which asks for a new card. Either closes the sheet.
 */
class CreditCardBottomSheet : BottomSheetDialogFragment() {

    interface BottomSheetCallback {
        fun onItemSelected(index: Int)
    }

    /**
     * This field and the two below are kept only in memory, not in fragment arguments, so a
     * recreated fragment starts with them empty.
     */
    private var callback: BottomSheetCallback? = null
    private var creditCards: List<CreditCardInfo> = emptyList()
    private var dataSaver: DataSaver? = null
    /**
     * Set to null in onDestroyView so the fragment holds no views after they are destroyed.
     */
    private var binding: BottomSheetDialogCreditCardBinding? = null

    fun setData(callback: BottomSheetCallback, creditCards: List<CreditCardInfo>, dataSaver: DataSaver) {
        this.callback = callback
        this.creditCards = creditCards
        this.dataSaver = dataSaver
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return BottomSheetDialogCreditCardBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding there is no view to set up.
        val binding = binding ?: return
        val saver = dataSaver
        // Without data (the sheet was restored after process death) there is nothing to show.
        if (saver == null) {
            // dismissAllowingStateLoss does not throw if the fragment's state has already been
            // saved, which plain dismiss would.
            dismissAllowingStateLoss()
            return
        }
        binding.creditCardItemRecycler.layoutManager = LinearLayoutManager(context)
        binding.creditCardItemRecycler.addItemDecoration(VerticalBottomSpaceItemDecoration(context, 8))
        // Row indexes from the adapter go to select unchanged.
        binding.creditCardItemRecycler.adapter = CreditCardItemAdapter(
            creditCards,
            object : CheckBoxWithQuestionView.OnItemSelectedListener {
                override fun onItemSelected(index: Int) {
                    select(index)
                }
            },
            saver
        )
        // -1 is outside every list index, so the host can tell the add-card request apart from a
        // card choice.
        binding.bottomSheetAddCard.setOnClickListener { select(-1) }
    }

    private fun select(index: Int) {
        // The callback runs before the dismiss. If no callback was set, the sheet only closes.
        callback?.onItemSelected(index)
        dismiss()
    }

    override fun onDestroyView() {
        // The binding is cleared before super so nothing uses views that are about to be
        // destroyed.
        binding = null
        super.onDestroyView()
    }
}
