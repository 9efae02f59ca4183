/*
 * Shows a bottom-anchored dialog whose title, subtitle and cancel button come from the arguments
 * built by newInstance, and reports the user's choice through QuitQuestionsCallback. The title and
 * subtitle views are hidden when their text is null or empty. setCallback must be called before
 * either button is clicked, since reading the unset lateinit callback throws. Quit always reports
 * true and dismisses, and may also reopen MainActivity as described at onQuitClick.
 */
package com.pelravel.armutha.ui.questions.dialog

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.DialogQuitQuestionsBinding
import com.pelravel.armutha.delegate.viewBinding
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.ui.main.MainActivity
import com.pelravel.armutha.utils.setBottomGravity
import com.pelravel.armutha.utils.setVisible

class DialogQuitQuestions : DialogFragment() {
    companion object {
        /**
         * The values go into the fragment's arguments Bundle so they survive the fragment being
         * recreated, and onViewCreated reads them back by the same keys.
         */
        fun newInstance(title: String, subTitle: String, showCancelButton: Boolean): DialogQuitQuestions {
            val fragment = DialogQuitQuestions()
            val bundle = Bundle().apply {
                putString("TITLE", title)
                putString("SUBTITLE", subTitle)
                putBoolean("SHOW_CANCEL", showCancelButton)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private val binding: DialogQuitQuestionsBinding by viewBinding(DialogQuitQuestionsBinding::bind)

    private lateinit var callback: QuitQuestionsCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before the dialog is created, so the frameless rounded theme applies to it.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_Dialog_Rounded);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_quit_questions, container)
        dialog?.let { dialog ->
            dialog.setBottomGravity()
            dialog.setCancelable(true)
        }
        // This flag is set on the host activity, not on the dialog.
        requireActivity().setFinishOnTouchOutside(true)
        return view;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title: String? = arguments?.getString("TITLE")
        if (!TextUtils.isEmpty(title)) {
            binding.dialogTitle.setVisible(true)
            binding.dialogTitle.text = title
        } else {
            binding.dialogTitle.setVisible(false)
        }

        val subTitle: String? = arguments?.getString("SUBTITLE")
        if (!TextUtils.isEmpty(subTitle)) {
            binding.dialogSubtitle.setVisible(true)
            binding.dialogSubtitle.text = subTitle
        } else {
            binding.dialogSubtitle.setVisible(false)
        }

        // getBoolean gives false when the key is absent, but null arguments make the !! below
        // throw, so the dialog must be built through newInstance.
        val showCancel: Boolean? = arguments?.getBoolean("SHOW_CANCEL")
        if (showCancel!!) {
            binding.cancelButton.setVisible(true)
            binding.cancelButton.setOnClickListener { onCancelClick(it) }
        } else {
            binding.cancelButton.setVisible(false)
        }

        binding.quitButton.setOnClickListener { onQuitClick(it) }
    }

    fun setCallback(callback: QuitQuestionsCallback) {
        this.callback = callback
    }

    private fun onCancelClick(view: View) {
        callback.closeQuestions(false)
        dismiss()
    }

    private fun onQuitClick(view: View) {
        callback.closeQuestions(true)
        // newInstance does not put PERCENTAGE or IS_VERIFICATION_OPENED, so this branch runs only
        // when those keys are added to the arguments by other means. When it runs, MainActivity
        // opens with OPEN_TAB set to 2 and the current activity is finished.
        if (arguments?.getInt("PERCENTAGE") == 100 && arguments?.getBoolean("IS_VERIFICATION_OPENED") == true) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("OPEN_TAB", 2)
            startActivity(intent)
            requireActivity().finish()
            IntentHelper.setBackwardsTranslateAnimation(requireActivity())
        }
        dismiss()
    }

    interface QuitQuestionsCallback {
        fun closeQuestions(shouldClose: Boolean)
    }
}
