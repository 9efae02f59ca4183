/*
 * Shows one date-selection question as a single-choice list in a RecyclerView, with an extra date
 * item that appears below one particular option while that option is selected. onViewCreated reads
 * the first current question from the activity-scoped NewQuestionsViewModel, preselects an option
 * and builds a DateQuestionItemAdapter. The adapter's selection listener keeps the option flags,
 * selectedIndex and the inserted date item in step. The date item's values live in the view model,
 * so they outlive this fragment. A second activity-scoped view model supplies the
 * terms-and-conditions state and the web links that showTermsAndConditions wires into a TextView.
 */
package com.pelravel.armutha.ui.questions.bnc.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.FragmentDateSelectionBinding
import com.pelravel.armutha.delegate.viewBinding
import com.pelravel.armutha.helper.CurrencyFormatter
import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.ui.questions.adapter.DateQuestionItemAdapter
import com.pelravel.armutha.ui.questions.bnc.model.QuestionValidation
import com.pelravel.armutha.ui.questions.bnc.vm.COBCustomViewModel
import com.pelravel.armutha.ui.questions.bnc.vm.NewQuestionsViewModel
import com.pelravel.armutha.ui.questions.widgets.CheckBoxWithQuestionView
import com.pelravel.armutha.ui.web.WebActivity
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.armutha.utils.makeLink
import com.pelravel.armutha.utils.setVisible
import com.pelravel.armutha.widgets.BasicSnackbar
import com.pelravel.core.widgets.VerticalBottomSpaceItemDecoration
import com.pelravel.data.service.models.ControlServiceModel
import com.pelravel.sentinelclient.SentinelHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects the three fields below through the generated Hilt_ base class; the binding type is
 * passed on as its generic argument.
 */
@AndroidEntryPoint(BaseQuestionFragment::class)
class NewDateSelectionFragment :
    Hilt_NewDateSelectionFragment<FragmentDateSelectionBinding>(R.layout.fragment_new_date_selection),
    CheckBoxWithQuestionView.OnItemSelectedListener, QuestionValidation {

    @Inject
    lateinit var sentinelHelper: SentinelHelper

    @Inject
    lateinit var dataSaver: DataSaver

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    override val binding by viewBinding(FragmentDateSelectionBinding::bind)
    private val newQuestionsViewModel by activityViewModels<NewQuestionsViewModel>()
    private val cobCustomViewModel by activityViewModels<COBCustomViewModel>()
    private var currentQuestion: ControlServiceModel? = null
    /**
     * Index in the question's values of the currently selected option, or -1 when none is
     * selected.
     */
    private var selectedIndex: Int = -1
    /**
     * One past the index of the option with id 4, which is where the date item is inserted; it
     * stays -1 when no option has that id, so dateOptionIndex - 1 is -2 and never matches a real
     * index.
     */
    private var dateOptionIndex: Int = -1

    /**
     * The answer is the first element of the pair returned by checkAnswered, so validation is
     * decided entirely by the view model.
     */
    override fun checkValidation(): Boolean {
        return newQuestionsViewModel.checkAnswered().first
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the fragment's existing view if it already has one; otherwise it inflates a new
        // layout.
        return view ?: inflater.inflate(R.layout.fragment_new_date_selection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        currentQuestion = newQuestionsViewModel.currentQuestions.firstOrNull()
        setFragmentTag(currentQuestion?.label)
        binding.questionTitleAndSubtitle.questionTitle.text = currentQuestion?.label
        if (currentQuestion?.description.isNullOrEmpty().not()) {
            binding.questionTitleAndSubtitle.questionSubtitle.setVisible(true)
            binding.questionTitleAndSubtitle.questionSubtitle.text = currentQuestion?.description
        } else {
            binding.questionTitleAndSubtitle.questionSubtitle.setVisible(false)
        }

        // The option with id 4 is preselected when nothing is selected yet;
        // the date item is shown right after it.
        val noneSelected = currentQuestion?.values!!.none {
            it.selected == true
        }
        currentQuestion?.values!!.forEachIndexed { index, option ->
            if (option.id == 4) {
                if (noneSelected) option.selected = true
                dateOptionIndex = index + 1
            }

            // If several options are already flagged as selected, the last one wins.
            if (option.selected == true) selectedIndex = index

        }

        // Declared before it is assigned so the listener object can refer to the adapter it is
        // passed to.
        var dateAdapter: DateQuestionItemAdapter? = null
        dateAdapter = DateQuestionItemAdapter(
            currentQuestion?.values!!.toMutableList(),
            object : CheckBoxWithQuestionView.OnItemSelectedListener {
                override fun onItemSelected(index: Int) {
                    // Tapping the option that is already selected does nothing, including no
                    // tracking call.
                    if (index != selectedIndex) {
                        currentQuestion?.values!![index].selected = true
                        binding.questionItemRecycler.adapter!!.notifyItemChanged(index)
                        if (selectedIndex != -1) {
                            currentQuestion?.values!![selectedIndex].selected = false
                            binding.questionItemRecycler.adapter!!.notifyItemChanged(selectedIndex)
                        }
                        // Example: with values ids [2, 4, 7], dateOptionIndex is 2. Tapping index
                        // 1 inserts the date item at position 2. Later tapping index 0 takes the
                        // else branch because selectedIndex is still 1, so the date item is
                        // removed and its date and time are cleared.
                        if (index == dateOptionIndex - 1) {
                            dateAdapter?.addItem(
                                dateOptionIndex,
                                newQuestionsViewModel.dateItem
                            )
                        } else if (selectedIndex == dateOptionIndex - 1) {
                            dateAdapter?.removeItem(dateOptionIndex, index)
                            newQuestionsViewModel.dateItem.selectedDate = ""
                            newQuestionsViewModel.dateItem.selectedTime = ""
                        }

                        // Updated only after the branch above, because the else-if must test the
                        // previous selection.
                        selectedIndex = index
                        val currentKey = currentQuestion?.label
                        // Reports the question label together with the value of the newly selected
                        // option.
                        sentinelHelper.trackButtonTap(
                            currentKey,
                            currentQuestion?.values!![selectedIndex].value,
                            buttonType = getString(R.string.cob_action)
                        )
                    }
                }
            }, currencyFormatter, dataSaver
        )

        // Restores the date item on first display when the preselected or previously chosen option
        // is the one with id 4.
        if (selectedIndex == dateOptionIndex - 1) {
            dateAdapter?.addItem(dateOptionIndex, newQuestionsViewModel.dateItem)
        }
        binding.questionItemRecycler.layoutManager = LinearLayoutManager(context)
        binding.questionItemRecycler.adapter = dateAdapter
        binding.questionItemRecycler.addItemDecoration(
            VerticalBottomSpaceItemDecoration(
                context,
                8
            )
        )
        (binding.questionItemRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

    }

    override fun showSnackBar(message: String?) {
        // Falls back to the default error text when message is null; the !! throws if the view or
        // the snackbar widget is missing.
        view?.findViewById<BasicSnackbar>(R.id.customSnackbar)!!
            .showSnackbar(message ?: getString(R.string.default_error))
    }

    private fun setupTermsAndConditionsLink() {
        // Picks one of four texts: logged in or not, crossed with whether serviceBusinessModel
        // equals 1 or has any other value.
        val finalMessage = if (TokenHelper.isUserLoggedIn(dataSaver)) {
            if (newQuestionsViewModel.service.serviceBusinessModel == 1) {
                getString(R.string.accept_contract_bm1_without_privacy_link)
            } else {
                getString(R.string.accept_contract_bm2_without_privacy_link)
            }
        } else {
            if (newQuestionsViewModel.service.serviceBusinessModel == 1) {
                getString(R.string.accept_contract)
            } else {
                getString(R.string.accept_contract_bm2)
            }
        }
        // Logged-in users get one clickable part, for the user agreement, with null for the second
        // action and text. Logged-out users also get a privacy-policy part.
        if (TokenHelper.isUserLoggedIn(dataSaver)) {
            view?.findViewById<TextView>(R.id.termsConditionsTv)?.makeLink(
                {
                    openWebPage(getString(R.string.user_agreement), cobCustomViewModel.userAgreementLink)
                },
                null,
                getString(R.string.user_agreement),
                null,
                finalMessage
            )
        } else {
            view?.findViewById<TextView>(R.id.termsConditionsTv)?.makeLink(
                {
                    openWebPage(getString(R.string.user_agreement), cobCustomViewModel.userAgreementLink)
                },
                {
                    openWebPage(getString(R.string.privacy_policy), cobCustomViewModel.userPrivacyLink)
                },
                getString(R.string.user),
                getString(R.string.privacy),
                finalMessage
            )
        }
    }

    /**
     * Does nothing when url is null; otherwise starts WebActivity with the URL and TITLE extras.
     */
    private fun openWebPage(title: String, url: String?) {
        url?.let {
            Intent(activity, WebActivity::class.java).apply {
                putExtra("URL", it)
                putExtra("TITLE", title)
            }.let { startActivity(it) }
        }
    }

    /**
     * Shows the TextView only while the terms are unsigned, and builds its link text only while
     * the text is empty, so repeated calls don't rebuild it.
     */
    fun showTermsAndConditions() {
        if (cobCustomViewModel.isTermsAndConditionsSigned.not()) {
            view?.findViewById<TextView>(R.id.termsConditionsTv)?.let { termsConditionsTv ->
                if (termsConditionsTv.text.toString().isEmpty())
                    setupTermsAndConditionsLink()
                termsConditionsTv.setVisible(true)
            }
        }
    }

    /**
     * Intentionally empty: taps are handled by the listener object passed to the adapter, not by
     * this override.
     */
    override fun onItemSelected(index: Int) {
    }

    companion object {
        fun newInstance() = NewDateSelectionFragment()
    }
}
