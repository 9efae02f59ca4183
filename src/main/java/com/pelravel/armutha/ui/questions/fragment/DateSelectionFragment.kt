/*
 * Shows a single-choice question from the shared QuestionsViewModel as a list of options. It adds
 * an extra date row from the view model right after the option with id 4 while that option is
 * selected. onViewCreated takes the first current question, fills the title and the optional
 * subtitle, and works out the starting selection. It then builds the adapter with a listener that
 * moves the selection, adds or removes the date row, and reports each tap. The selection is stored
 * both in the question's values and in selectedIndex, so the two must always change together.
 */
package com.pelravel.armutha.ui.questions.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.FragmentDateSelectionBinding
import com.pelravel.armutha.delegate.viewBinding
import com.pelravel.armutha.helper.CurrencyFormatter
import com.pelravel.armutha.ui.questions.adapter.DateQuestionItemAdapter
import com.pelravel.armutha.ui.questions.vm.QuestionsViewModel
import com.pelravel.armutha.ui.questions.widgets.CheckBoxWithQuestionView
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.armutha.utils.setVisible
import com.pelravel.core.widgets.VerticalBottomSpaceItemDecoration
import com.pelravel.data.service.models.ControlServiceModel
import com.pelravel.sentinelclient.SentinelHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseQuestionFragment::class)
class DateSelectionFragment : Hilt_DateSelectionFragment(), CheckBoxWithQuestionView.OnItemSelectedListener {
    private val binding by viewBinding(FragmentDateSelectionBinding::bind)

    companion object {
        fun newInstance(): DateSelectionFragment = DateSelectionFragment()
    }

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    @Inject
    lateinit var sentinelHelper: SentinelHelper

    @Inject
    lateinit var dataSaver: DataSaver

    private val viewModel: QuestionsViewModel by activityViewModels()
    private var currentQuestion: ControlServiceModel? = null
    /**
     * Position in currentQuestion.values of the selected option, or -1 when none is selected; it
     * counts values only, not the inserted date row.
     */
    private var selectedIndex: Int = -1
    /**
     * One past the id-4 option, which is where the date row goes; it stays -1 when no option has
     * id 4, so dateItemIndex - 1 is -2 and matches no index.
     */
    private var dateItemIndex: Int = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuses the fragment's existing view instead of inflating a new one.
        return view ?: inflater.inflate(R.layout.fragment_date_selection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the first entry of currentQuestions is shown here.
        currentQuestion = viewModel.currentQuestions.firstOrNull()
        setFragmentTag(currentQuestion?.label)
        binding.questionTitleAndSubtitle.questionTitle.text = currentQuestion?.label
        if (!TextUtils.isEmpty(currentQuestion?.description)) {
            binding.questionTitleAndSubtitle.questionSubtitle.setVisible(true)
            binding.questionTitleAndSubtitle.questionSubtitle.text = currentQuestion?.description
        } else {
            binding.questionTitleAndSubtitle.questionSubtitle.setVisible(false)
        }

        // Needs a current question with non-null values; otherwise the !! throws.
        val noEntrySelected = currentQuestion?.values!!.none { it.selected == true }

        // The option with id 4 is followed by the date item; it is preselected when nothing else is
        currentQuestion?.values!!.forEachIndexed { index, model ->
            if (model.id == 4) {
                // Example: with values [a, id4, b] and nothing selected, id4 becomes selected, so
                // selectedIndex is 1 and dateItemIndex is 2.
                if (noEntrySelected) model.selected = true
                dateItemIndex = index + 1
            }
            if (model.selected == true) {
                selectedIndex = index
            }
        }

        // Declared before it is assigned so that the listener object below can refer to the
        // adapter it is passed into.
        var questionAdapter: DateQuestionItemAdapter? = null
        questionAdapter = DateQuestionItemAdapter(currentQuestion?.values!!.toMutableList(), object: CheckBoxWithQuestionView.OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                // Tapping the option that is already selected does nothing, so a selection can
                // only be moved, never cleared.
                if (index != selectedIndex) {
                    currentQuestion?.values!![index].selected = true
                    binding.questionItemRecycler.adapter!!.notifyItemChanged(index)
                    if (selectedIndex != -1) {
                        currentQuestion?.values!![selectedIndex].selected = false
                        binding.questionItemRecycler.adapter!!.notifyItemChanged(selectedIndex)
                    }
                    // Choosing the id-4 option inserts the shared date item; leaving it removes
                    // that row and clears the stored date and time.
                    if (index == dateItemIndex - 1) {
                        questionAdapter?.addItem(dateItemIndex, viewModel.dateItem)
                    } else if (selectedIndex == dateItemIndex - 1) {
                        questionAdapter?.removeItem(dateItemIndex, index)
                        viewModel.dateItem.selectedDate = ""
                        viewModel.dateItem.selectedTime = ""
                    }
                    // Updated before tracking, so buttonName is the value of the newly chosen
                    // option.
                    selectedIndex = index
                    sentinelHelper.trackButtonTap(
                        screenName = currentQuestion?.label,
                        buttonName = currentQuestion?.values!![selectedIndex].value,
                        buttonType = getString(R.string.cob_action),
                    )
                }
            }
        }, currencyFormatter, dataSaver)
        // Shows the date row on first display when the id-4 option starts out selected, for
        // example when it was preselected above.
        if (selectedIndex == dateItemIndex - 1) {
            questionAdapter.addItem(dateItemIndex, viewModel.dateItem)
        }
        binding.questionItemRecycler.layoutManager = LinearLayoutManager(context)
        binding.questionItemRecycler.adapter = questionAdapter
        binding.questionItemRecycler.addItemDecoration(VerticalBottomSpaceItemDecoration(context, 8))
        (binding.questionItemRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * Left empty; selections are handled by the anonymous listener given to the adapter.
     */
    override fun onItemSelected(index: Int) {}
}
