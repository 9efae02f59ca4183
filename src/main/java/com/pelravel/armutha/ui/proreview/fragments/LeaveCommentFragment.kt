/*
 * Collects a review comment of up to 500 characters and a private or public choice for it.
 * onAttach casts the host context to CommentPrivacyChangedCallback and throws ClassCastException
 * when the host does not implement it. Once the activity is created, the privacy toggle reports
 * each change to that host and shows a subtitle. A text watcher copies every edit into the
 * activity-scoped ProReviewViewModel.currentComment and shows a limit notice at exactly 500
 * characters.
 */
package com.pelravel.armutha.ui.proreview.fragments

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.activityViewModels
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.FragmentLeaveCommentBinding
import com.pelravel.armutha.delegate.viewBinding
import com.pelravel.armutha.ui.proreview.vm.ProReviewViewModel
import com.pelravel.armutha.utils.setVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class LeaveCommentFragment : Hilt_LeaveCommentFragment() {
    /**
     * Built with FragmentLeaveCommentBinding::bind, so it depends on the layout that onCreateView
     * inflates.
     */
    private val binding by viewBinding(FragmentLeaveCommentBinding::bind)

    /**
     * Assigned in onAttach; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var commentPrivacyChangedCallback: CommentPrivacyChangedCallback

    /**
     * Scoped to the host activity, so the comment stored here outlives this fragment and is shared
     * with the other review fragments.
     */
    private val viewModel: ProReviewViewModel by activityViewModels()

    interface CommentPrivacyChangedCallback {
        fun onPrivacyToggleClicked(isPrivateComment: Boolean)
    }

    interface LeaveCommentCallback {
        fun onLeaveCommentButtonClicked()
    }

    /**
     * The host hears the new state before the subtitle changes, and the subtitle is visible only
     * while the comment is private.
     */
    private fun onPrivacyToggleChanged(button: CompoundButton?, isPrivate: Boolean) {
        commentPrivacyChangedCallback.onPrivacyToggleClicked(isPrivate)
        binding.reviewToggleSubtitle.setVisible(isPrivate)
    }

    companion object {
        fun newInstance() = LeaveCommentFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_leave_comment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.reviewTogglePrivate.setOnCheckedChangeListener(::onPrivacyToggleChanged)
        // This caps edits at 500 characters, the same number the watcher below checks against.
        binding.writeCommentEt.filters = arrayOf(InputFilter.LengthFilter(500))
        binding.writeCommentEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // At exactly 500 characters the notice is shown and the text is stored. At 499 the
                // else branch hides the notice and stores the text instead.
                if (s!!.length == 500) {
                    binding.maxCharLimitTv.setVisible(true)
                    viewModel.currentComment = binding.writeCommentEt.text.toString()
                } else if (s.length > 500) {
                    // Trim the last character so the comment stays within the limit
                    val newText: String? =
                        binding.writeCommentEt.text?.subSequence(0, binding.writeCommentEt.length() - 1)
                            ?.toString()
                    // setText runs afterTextChanged again with one character fewer. For example,
                    // 501 becomes 500, and the re-entry shows the limit notice and stores the same
                    // text again.
                    binding.writeCommentEt.setText(newText)
                    viewModel.currentComment = newText!!
                } else {
                    binding.maxCharLimitTv.setVisible(false)
                    viewModel.currentComment = binding.writeCommentEt.text.toString()
                }
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            commentPrivacyChangedCallback = (context) as CommentPrivacyChangedCallback
        } catch (e: ClassCastException) {
            // The cast failure is rethrown with a message built from the host activity's string
            // form.
            throw ClassCastException("$activity must implement")
        }
    }
}
