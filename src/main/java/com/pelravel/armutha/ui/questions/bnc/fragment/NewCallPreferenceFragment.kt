/*
 * Asks, with one spinner, whether and when the pro may call, using the call preference question
 * held by the activity-scoped NewQuestionsViewModel. Each spinner pick is written back onto that
 * question. checkValidation passes only once the question has a selectedIndex. Otherwise a message
 * appears on the nearest BasicSnackbar, or as a toast when no snackbar is found.
 */
package com.pelravel.armutha.ui.questions.bnc.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.FragmentCallPreferenceBinding
import com.pelravel.armutha.delegate.viewBinding
import com.pelravel.armutha.helper.ToastHelper
import com.pelravel.armutha.ui.questions.adapter.QuestionSpinnerAdapter
import com.pelravel.armutha.ui.questions.bnc.model.QuestionValidation
import com.pelravel.armutha.ui.questions.bnc.vm.NewQuestionsViewModel
import com.pelravel.armutha.ui.questions.fragment.BaseQuestionFragment
import com.pelravel.armutha.utils.setVisible
import com.pelravel.armutha.widgets.BasicSnackbar

/**
 * Call preference page of the pro-request flow: asks whether and when the pro may call.
 */
class NewCallPreferenceFragment : BaseQuestionFragment(), QuestionValidation {

    private val binding by viewBinding(FragmentCallPreferenceBinding::bind)
    private val viewModel: NewQuestionsViewModel by activityViewModels()

    companion object {
        fun newInstance() = NewCallPreferenceFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return view ?: inflater.inflate(R.layout.fragment_call_preference, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentTag = getString(R.string.can_pro_call_you)
        binding.questionTitleAndSubtitle.questionTitle.text = getString(R.string.can_pro_call_you)
        binding.questionTitleAndSubtitle.questionTitle.setVisible(true)
        binding.questionTitleAndSubtitle.questionSubtitle.setVisible(false)

        // callPref is null when the service has no call preference question. The spinner is then
        // empty and validation fails.
        val callPref = viewModel.callPref
        val values = callPref?.values.orEmpty()
        // Options without a value show as empty text, so spinner positions stay aligned with
        // callPref.values.
        binding.callPreference.adapter = QuestionSpinnerAdapter(requireContext(), values.map { it.value ?: "" })
        // A choice made before, such as the user's saved preference, is shown again.
        callPref?.selectedIndex?.let { if (it in values.indices) binding.callPreference.setSelection(it) }
        binding.callPreference.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Uses the callPref captured when the view was created. setCallPrefSelection marks
                // only the option at this position as selected and stores the position as
                // selectedIndex.
                viewModel.setCallPrefSelection(callPref, position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Reads the view model, not the spinner, so a preference chosen earlier or restored from the
     * user's profile counts as an answer.
     */
    override fun checkValidation(): Boolean {
        val answered = viewModel.callPref?.selectedIndex != null
        if (!answered) showSnackBar(getString(R.string.please_answer_questions))
        return answered
    }

    override fun showSnackBar(message: String?) {
        // A null message falls back to default_error. The fragment's own view is searched for a
        // snackbar first, then the activity's.
        val text = message ?: getString(R.string.default_error)
        val snackbar = view?.findViewById<BasicSnackbar>(R.id.customSnackbar)
            ?: activity?.findViewById<BasicSnackbar>(R.id.customSnackbar)
        if (snackbar != null) snackbar.showSnackbar(text)
        else ToastHelper.showMessage(context, text, Toast.LENGTH_SHORT)
    }
}
