/*
 * Shows a dialog that can't be cancelled and must be answered through its button; its binding is
 * held between onCreateView and onDestroyView. The URL given to newInstance is read in
 * onViewCreated and opened from the link inside the check box text. The continue button checks the
 * box state: if checked, it runs the listener and closes; if not, it shows the error container,
 * which stays until the box is checked.
 */
package com.pelravel.armutha.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.DialogTermsConditionsBinding
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.utils.makeLink
import com.pelravel.armutha.utils.setVisible

/**
 * Asks the user to accept an updated user agreement. The agreement at url opens from the link in
 * the check box text; the button runs the positive listener only once the box is checked.
 */
class TermsConditionsDialog : DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: DialogTermsConditionsBinding? = null
    /**
     * A plain field, not stored in the arguments. If it is not set, accepting just closes the
     * dialog.
     */
    private var positiveButtonClickListener: (() -> Unit)? = null

    companion object {
        private const val URL = "URL"

        /**
         * The URL goes into the arguments so it survives the fragment being recreated.
         */
        fun newInstance(url: String): TermsConditionsDialog {
            return TermsConditionsDialog().apply {
                arguments = Bundle().apply { putString(URL, url) }
            }
        }
    }

    fun setPositiveButtonClickListener(listener: () -> Unit) {
        positiveButtonClickListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The agreement has to be answered through the button.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DialogTermsConditionsBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // A missing URL becomes an empty string, which is still handed to the web intent.
        val url = arguments?.getString(URL).orEmpty()

        binding.dialogTitleTv.text = getString(R.string.terms_dialog_title)
        binding.dialogMessageTv.text = getString(R.string.terms_dialog_message)
        // The click action opens the agreement URL in a web intent titled with the link text.
        binding.termsConditionsTv.makeLink(
            {
                startActivity(
                    IntentHelper.createWebIntent(requireContext(), url, getString(R.string.terms_dialog_link_text), false)
                )
            },
            null,
            getString(R.string.terms_dialog_link_text),
            null,
            getString(R.string.terms_dialog_accept_text)
        )
        // The error starts hidden and is shown only by pressing continue while the box is
        // unchecked.
        binding.errorMessageContainer.setVisible(false)
        // A tap anywhere on the row toggles the box, which fires the checked-change listener
        // below.
        binding.checkBoxRoot.setOnClickListener { binding.termsConditionsCb.toggle() }
        // Checking the box hides the error, and unchecking it does not show the error again.
        binding.termsConditionsCb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) binding.errorMessageContainer.setVisible(false)
        }

        binding.positiveBtn.text = getString(R.string.terms_dialog_continue)
        binding.positiveBtn.setOnClickListener {
            // Unchecked: the error appears and the dialog stays open. Checked: the listener runs,
            // then the dialog closes.
            if (binding.termsConditionsCb.isChecked) {
                positiveButtonClickListener?.invoke()
                dismiss()
            } else {
                binding.errorMessageContainer.setVisible(true)
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
