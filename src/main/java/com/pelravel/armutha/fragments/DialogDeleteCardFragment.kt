/*
 * Confirmation dialog for deleting a credit card, reusing the logout dialog layout. newInstance
 * packs the title, subtitle, both button texts, the card id and the card position into the
 * arguments. onCreate takes the listener from the target fragment. onViewCreated fills in the
 * texts and fonts and wires both buttons. The positive button hands the id and position back to
 * the listener and closes the dialog.
 */
package com.pelravel.armutha.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.DialogLogoutLayoutBinding
import com.pelravel.armutha.delegate.viewBinding
import com.pelravel.armutha.utils.ArmutUtils

class DialogDeleteCardFragment : DialogFragment() {

    /**
     * Binds the logout layout, so the delete action is on the view named logoutButton.
     */
    private val binding by viewBinding(DialogLogoutLayoutBinding::bind)

    var deleteListener: DeleteButtonClickListener? = null

    private fun onDeleteClicked(view: View) {
        // With no listener the click does nothing and the dialog stays open.
        if (deleteListener != null) {
            deleteListener!!.onDeleteButtonClickedFromDialog(requireArguments().getInt("CARD_ID"),
                    requireArguments().getInt("CARD_POSITION"))
            dismiss()
        }
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    // The target fragment must implement this interface to receive the delete click
    interface DeleteButtonClickListener {
        fun onDeleteButtonClickedFromDialog(creditCardId: Int, creditCardPosition: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The nullable cast turns a missing target fragment into a null listener, while a target
        // that does not implement the interface throws, and the exception is rethrown with a
        // clearer message.
        deleteListener = try {
            targetFragment as DeleteButtonClickListener?
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling fragment must implement DeleteCreditCardCallback interface")
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.dialog_logout_layout, container)
        dialog!!.setCancelable(true)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.dialogTitle.text = requireArguments().getString("TITLE")
        binding.dialogSubtitle.text = requireArguments().getString("SUBTITLE")
        // newInstance always stores this key, so the assertion only fails if the dialog was built
        // some other way.
        val positiveButtonText = requireArguments().getString("POSITIVE_BUTTON")!!
        binding.logoutButton.text = positiveButtonText
        binding.cancelDialogButton.text = requireArguments().getString("NEGATIVE_BUTTON")

        // The cancel button gets the bold font, and the title and subtitle get the regular font;
        // the positive button keeps the layout's font.
        binding.cancelDialogButton.typeface = ArmutUtils.loadFont(requireActivity().assets, getString(R.string.font_pera_bold))
        binding.dialogTitle.typeface = ArmutUtils.loadFont(requireActivity().assets, getString(R.string.font_pera_regular))
        binding.dialogSubtitle.typeface = ArmutUtils.loadFont(requireActivity().assets, getString(R.string.font_pera_regular))

        binding.cancelDialogButton.setOnClickListener { onCancelClicked(it) }
        binding.logoutButton.setOnClickListener { onDeleteClicked(it) }
    }

    companion object {

        fun newInstance(title: String, subtitle: String, positiveButton: String,
                        negativeButton: String, creditCardId: Int?, creditCardPosition: Int?): DialogDeleteCardFragment {
            val f = DialogDeleteCardFragment()

            val args = Bundle()
            args.putString("TITLE", title)
            args.putString("SUBTITLE", subtitle)
            args.putString("POSITIVE_BUTTON", positiveButton)
            args.putString("NEGATIVE_BUTTON", negativeButton)
            // A null id or position throws NullPointerException here, so every dialog built this
            // way carries both ints; getInt would otherwise read 0 for a missing key.
            args.putInt("CARD_ID", creditCardId!!)
            args.putInt("CARD_POSITION", creditCardPosition!!)
            f.arguments = args

            return f
        }
    }

}
