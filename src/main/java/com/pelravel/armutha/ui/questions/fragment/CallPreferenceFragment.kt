/*
 * Shows the call-preference question as a spinner whose options come from the activity-scoped
 * QuestionsViewModel's callPref. The title is set from a string resource and the subtitle is
 * hidden. Each spinner selection goes straight back into the same view model through
 * setCallPrefSelection, so the choice is kept there rather than in this fragment.
 */
package com.pelravel.armutha.ui.questions.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.activityViewModels
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.FragmentCallPreferenceBinding
import com.pelravel.armutha.delegate.viewBinding
import com.pelravel.armutha.ui.questions.adapter.QuestionSpinnerAdapter
import com.pelravel.armutha.ui.questions.vm.QuestionsViewModel
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.armutha.utils.setVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseQuestionFragment::class)
class CallPreferenceFragment : Hilt_CallPreferenceFragment() {

    private val binding by viewBinding(FragmentCallPreferenceBinding::bind)
    /**
     * Scoped to the host activity, so whatever is set here outlives this fragment's view.
     */
    private val viewModel by activityViewModels<QuestionsViewModel>()

    @Inject
    lateinit var dataSaver: DataSaver

    companion object {
        fun newInstance(): CallPreferenceFragment {
            return CallPreferenceFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Reuses the view the fragment already holds, if any, instead of inflating a second one.
        return view ?: inflater.inflate(R.layout.fragment_call_preference, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // fragmentTag takes the same string that is shown as the title.
        fragmentTag = getString(R.string.can_pro_call_you)
        binding.questionTitleAndSubtitle.questionTitle.setText(getString(R.string.can_pro_call_you))
        binding.questionTitleAndSubtitle.questionTitle.setVisible(true)
        binding.questionTitleAndSubtitle.questionSubtitle.setVisible(false)

        // callPref and its values must already be set in the view model before the view is
        // created; each value's text becomes one spinner row, in list order.
        val callPref = viewModel.callPref
        val callPrefAdapter = QuestionSpinnerAdapter(
            requireContext(),
            callPref?.values!!.map { it.value!! }
        )
        binding.callPreference.adapter = callPrefAdapter

        binding.callPreference.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // position indexes the same list order the adapter was built from, so it maps
                    // straight back to an entry of callPref.
                    viewModel.setCallPrefSelection(callPref, position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
    }

}
