/*
 * Shows the name-and-surname step of a question flow, with a subtitle picked by the business model
 * passed to newInstance. The typed name and surname are kept in an activity-scoped
 * NewLoginRegisterViewModel, not in the fragment. onViewCreated first copies any stored values
 * into the two fields, then attaches watchers that write every edit back. As a result the values
 * outlive this fragment's view and can be read by other screens of the same activity.
 */
package com.pelravel.armutha.ui.questions.bnc.fragment

import com.pelravel.armutha.ui.questions.fragment.BaseQuestionFragment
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
import com.pelravel.armutha.ui.questions.bnc.vm.NewLoginRegisterViewModel
import com.pelravel.armutha.utils.setVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseQuestionFragment::class)
class NewRegisterFragment : Hilt_NewRegisterFragment() {

    /**
     * Scoped to the host activity, so every fragment of that activity that asks for this model
     * gets the same instance and sees the same name and last name.
     */
    private val viewModel by activityViewModels<NewLoginRegisterViewModel>()

    private val binding by viewBinding(FragmentQuestionRegisterBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses the fragment's current view when one already exists, instead of inflating the
        // layout again.
        return if (view != null) view
        else {
            inflater.inflate(
                R.layout.fragment_new_question_register,
                container,
                false
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFragmentTag(getString(R.string.enter_name_and_surname))

        binding.questionTitleAndSubtitle.questionTitle.text =
            getString(R.string.enter_name_and_surname)
        binding.questionTitleAndSubtitle.questionTitle.setVisible(true)

        // A missing key reads as 0, so only a value of exactly 1 selects the first subtitle, and
        // 2, 0 or any other number selects the second. requireArguments throws if the fragment has
        // no arguments, which newInstance prevents.
        if(requireArguments().getInt("BUSINESS_MODEL")==1){
            binding.questionTitleAndSubtitle.questionSubtitle.text =
                getString(R.string.pro_wants_to_see_name_and_surname_bm1)
        }else{
            binding.questionTitleAndSubtitle.questionSubtitle.text =
                getString(R.string.pro_wants_to_see_name_and_surname_bm2)
        }
        binding.questionTitleAndSubtitle.questionSubtitle.setVisible(true)

        // Prefilling happens before the watchers are added, so these setText calls do not write
        // back into the model.
        viewModel.name?.let {
            binding.questionEditTextName.setText(it)
        }

        viewModel.lastName?.let {
            binding.questionEditTextSurname.setText(it)
        }

        binding.questionEditTextName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Stores the whole current text on every change, and clearing the field stores an
                // empty string, not null.
                viewModel.name = s.toString()
            }
        })

        binding.questionEditTextSurname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                viewModel.lastName = s.toString()
            }
        })
    }

    companion object {
        fun newInstance(businessModel: Int): NewRegisterFragment {
            val fragment = NewRegisterFragment()
            fragment.arguments = Bundle().apply {
                putInt("BUSINESS_MODEL", businessModel)
            }
            return fragment
        }
    }
}
