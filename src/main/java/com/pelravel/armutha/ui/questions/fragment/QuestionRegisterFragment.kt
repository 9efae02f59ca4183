/*
 * Collects the name and surname for a new account in the classic flow. Both are written into the
 * activity-scoped QuestionsViewModel on every edit, so they are there when the host continues. The
 * subtitle text depends on the service's business model. Values already held by the view model are
 * put back into the fields before the watchers are attached.
 */
package com.pelravel.armutha.ui.questions.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.FragmentQuestionRegisterBinding
import com.pelravel.armutha.delegate.viewBinding
import com.pelravel.armutha.ui.questions.vm.QuestionsViewModel
import com.pelravel.armutha.utils.setVisible

/**
 * Registration step of the classic flow: collects the name and surname into the shared view model
 * as the user types.
 */
class QuestionRegisterFragment : BaseQuestionFragment() {

    private val binding by viewBinding(FragmentQuestionRegisterBinding::bind)
    private val questionsViewModel: QuestionsViewModel by activityViewModels()

    companion object {
        fun newInstance() = QuestionRegisterFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return view ?: inflater.inflate(R.layout.fragment_question_register, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page name is the same string as the visible title.
        fragmentTag = getString(R.string.enter_name_and_surname)
        binding.questionTitleAndSubtitle.questionTitle.text = getString(R.string.enter_name_and_surname)
        binding.questionTitleAndSubtitle.questionTitle.setVisible(true)
        // Only business model 1 selects the bm1 text; any other value, such as 2 or 0, falls
        // through to the bm2 text.
        binding.questionTitleAndSubtitle.questionSubtitle.text = getString(
            if (questionsViewModel.service.serviceBusinessModel == 1) R.string.pro_wants_to_see_name_and_surname_bm1
            else R.string.pro_wants_to_see_name_and_surname_bm2
        )
        binding.questionTitleAndSubtitle.questionSubtitle.setVisible(true)

        // Earlier input is restored before the watchers are added.
        questionsViewModel.getName()?.let { binding.questionEditTextName.setText(it) }
        questionsViewModel.getLastName()?.let { binding.questionEditTextSurname.setText(it) }

        binding.questionEditTextName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // The name is stored as typed, without the trimming the email steps apply, so "Ann
                // " keeps its trailing space.
                questionsViewModel.setName(s.toString())
            }
        })
        binding.questionEditTextSurname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // The surname follows the same rule as the name: it is stored untrimmed after
                // every edit.
                questionsViewModel.setLastName(s.toString())
            }
        })
    }
}
