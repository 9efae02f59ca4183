/*
 * Shows two linked single-choice questions, a frequency picker in a horizontal list and a
 * subscription picker in a vertical list, both taken from the activity-scoped QuestionsViewModel.
 * onViewCreated looks up both question models by id and restores their selected indexes from
 * options already flagged selected. It then sets titles and visibility, requests segment prices
 * and builds both recyclers. Taps change the options' selected flags in place and report the
 * answer to the host activity through QuestionAnsweredListener. Picking the single-time frequency
 * hides the subscription list and forces one subscription option to be selected. A subscription to
 * nextDefaultValueSubject runs from setup until onDestroyView.
 */
package com.pelravel.armutha.ui.questions.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.FragmentQuestionSubscriptionBinding
import com.pelravel.armutha.delegate.viewBinding
import com.pelravel.armutha.helper.CurrencyFormatter
import com.pelravel.armutha.ui.questions.adapter.QuestionFrequencyItemAdapter
import com.pelravel.armutha.ui.questions.adapter.QuestionSubscriptionItemAdapter
import com.pelravel.armutha.ui.questions.vm.QuestionsViewModel
import com.pelravel.armutha.ui.questions.widgets.CheckBoxWithQuestionView
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.armutha.utils.setVisible
import com.pelravel.core.widgets.HorizontalSpaceItemDecoration
import com.pelravel.core.widgets.VerticalBottomSpaceItemDecoration
import com.pelravel.data.service.models.ControlServiceModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint(BaseQuestionFragment::class)
class CustomSubscriptionFragment : Hilt_CustomSubscriptionFragment() {

    private val binding by viewBinding(FragmentQuestionSubscriptionBinding::bind)

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    @Inject
    lateinit var dataSaver: DataSaver

    /**
     * Scoped to the activity, so the question models and their selections outlive this fragment's
     * view.
     */
    private val questionsViewModel: QuestionsViewModel by activityViewModels()

    /**
     * Assigned in onAttach and used by both selection callbacks to report answers.
     */
    private lateinit var listener: QuestionFragment.QuestionAnsweredListener

    private lateinit var frequencyAdapter: QuestionFrequencyItemAdapter

    private lateinit var subscriptionItemAdapter: QuestionSubscriptionItemAdapter

    /**
     * The model itself is taken from the view model's list, not a copy, so selection flags, label
     * and description set here are visible to the view model too.
     */
    private lateinit var frequencyQuestion: ControlServiceModel

    private lateinit var subscriptionQuestion: ControlServiceModel

    /**
     * -1 means nothing is selected. Otherwise the value is used as a position in values, filled
     * from the option's controlIndex.
     */
    private var selectedFrequencyIndex = -1
    private var selectedSubscriptionIndex = -1

    /**
     * Assigned in setupFrequencyRecycler and disposed in onDestroyView.
     */
    private lateinit var nextDefValDisposable: Disposable

    companion object {

        fun newInstance(): CustomSubscriptionFragment {
            return CustomSubscriptionFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching. The binding delegate binds to this view.
        return inflater.inflate(R.layout.fragment_question_subscription, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Both branches yield the context as the listener. If the host does not implement it, the
        // cast throws, and the exception is rethrown with a message naming the activity.
        try {
            listener = if (context is QuestionFragment.QuestionAnsweredListener) {
                context
            } else {
                context as QuestionFragment.QuestionAnsweredListener
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement QuestionAnsweredListener")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // first throws NoSuchElementException when no question has the frequency id, so that
        // question must be present.
        questionsViewModel.currentQuestions.first { it.id == questionsViewModel.frequencyQuestionId }.also {
            frequencyQuestion = it
            setFragmentTag(it.label)
        }

        // Example: if the option at controlIndex 2 is flagged selected, the index becomes 2 and
        // the subtitle is hidden. If no option is selected, the run block hides the subscription
        // title and list and shows the frequency info message instead.
        frequencyQuestion.values!!.firstOrNull { it.selected == true }?.let {
            selectedFrequencyIndex = it.controlIndex!!
            binding.subscriptionQuestionSubtitle.setVisible(false)

            /**
             * To make subscription questions invisible if the selected frequency is "single time"
             */
            if (it.id == questionsViewModel.frequencyQuestionSingleTimeId) {
                binding.subscriptionQuestionTitle.setVisible(false)
                binding.subscriptionQuestionRecycler.setVisible(false)
            }
        } ?: run {
            binding.subscriptionQuestionTitle.setVisible(false)
            binding.subscriptionQuestionSubtitle.text =
                getString(R.string.frequency_info_message)
            binding.subscriptionQuestionRecycler.setVisible(false)
        }

        // Restores the subscription choice the same way. The index stays -1 when no option is
        // flagged.
        questionsViewModel.currentQuestions.first { it.id == questionsViewModel.subscriptionQuestionId }.also {
            subscriptionQuestion = it

            it.values!!.firstOrNull { option -> option.selected == true }?.let { value ->
                selectedSubscriptionIndex = value.controlIndex!!
            }
        }

        binding.frequencyQuestionTitle.text = frequencyQuestion.label

        binding.frequencyQuestionSubtitle.setVisible(false)

        // The observer below redraws the subscription rows whenever the view model posts updated
        // prices. It is tied to viewLifecycleOwner, so callbacks stop with the view and only start
        // after the adapter has been assigned.
        questionsViewModel.getSegmentPrices(subscriptionQuestion)

        questionsViewModel.updateItemPricesLiveData.observe(viewLifecycleOwner, Observer {
            subscriptionItemAdapter.notifyDataSetChanged()
        })

        // This changes the shared model, so later onAnswered calls pass the localized subscription
        // label.
        subscriptionQuestion.description = ""

        subscriptionQuestion.label = getString(R.string.subscription_label)

        binding.subscriptionQuestionTitle.text = subscriptionQuestion.label

        setupFrequencyRecycler()

        setupSubscriptionRecycler()

    }

    private fun setupFrequencyRecycler() {
        binding.frequencyQuestionRecycler.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // Repeat taps on the selected position are ignored. Example: with 0 selected, tapping 2
        // flags values[2], clears values[0], redraws rows 0 and 2, and sets the index to 2.
        val onFrequencySelectedListener =
            CheckBoxWithQuestionView.OnItemSelectedListener { position ->
                if (position != selectedFrequencyIndex) {
                    frequencyQuestion.values!![position].selected = true

                    if (selectedFrequencyIndex != -1) {
                        frequencyQuestion.values!![selectedFrequencyIndex].selected = false
                        binding.frequencyQuestionRecycler.adapter!!.notifyItemChanged(
                            selectedFrequencyIndex
                        )
                    }
                    binding.frequencyQuestionRecycler.adapter!!.notifyItemChanged(position)
                    selectedFrequencyIndex = position

                    // Update first segment's frequency
                    questionsViewModel.setFirstAnswerForJobSegment(
                        frequencyQuestion.values!![position].value!!
                    )

                    binding.subscriptionQuestionSubtitle.setVisible(false)

                    // For a recurring frequency, the adapter gets the chosen frequency value and
                    // prices are requested again for the new frequency.
                    if (frequencyQuestion.values!![position].id != questionsViewModel.frequencyQuestionSingleTimeId) {
                        subscriptionItemAdapter.setSelectedFrequency(
                            frequencyQuestion
                                .values!![selectedFrequencyIndex].value
                        )
                        binding.subscriptionQuestionTitle.setVisible(true)
                        binding.subscriptionQuestionRecycler.setVisible(true)

                        questionsViewModel.getSegmentPrices(subscriptionQuestion)
                    }
                    /**
                     * Make subscription questions invisible if the selected frequency is "single time"
                     */
                    else {
                        binding.subscriptionQuestionRecycler.setVisible(false)
                        binding.subscriptionQuestionTitle.setVisible(false)

                        // Only the option with id 6172 stays selected
                        subscriptionQuestion.values!!.forEachIndexed { index, option ->
                            if (option.id == 6172) {
                                selectedSubscriptionIndex = index
                                option.selected = true
                            } else {
                                option.selected = false
                            }
                        }

                        // A full refresh is used because any row's flag may have changed in the
                        // loop above.
                        binding.subscriptionQuestionRecycler.adapter!!.notifyDataSetChanged()
                    }

                    // Runs for both the recurring and the single-time branch, reporting the new
                    // frequency value under the frequency label.
                    listener.onAnswered(
                        frequencyQuestion.label,
                        frequencyQuestion.values!![selectedFrequencyIndex].value
                    )
                }
            }
        frequencyAdapter =
            QuestionFrequencyItemAdapter(frequencyQuestion.values!!, onFrequencySelectedListener)
        // Each emission redraws every frequency row. Errors are only logged.
        nextDefValDisposable = questionsViewModel.nextDefaultValueSubject.subscribe({
            frequencyAdapter.notifyDataSetChanged()
        }, { Timber.d(it) })
        binding.frequencyQuestionRecycler.adapter = frequencyAdapter
        binding.frequencyQuestionRecycler.addItemDecoration(
            HorizontalSpaceItemDecoration(context, 8)
        )
    }

    /**
     * Builds the vertical subscription list. Its adapter shares the values list with
     * subscriptionQuestion, so flag changes show up after a notify call.
     */
    private fun setupSubscriptionRecycler() {
        binding.subscriptionQuestionRecycler.layoutManager = LinearLayoutManager(context)
        binding.subscriptionQuestionRecycler.addItemDecoration(
            VerticalBottomSpaceItemDecoration(
                context, 8
            )
        )
        val onSubscriptionSelectedListener =
            CheckBoxWithQuestionView.OnItemSelectedListener { position ->
                if (position != selectedSubscriptionIndex) {
                    subscriptionQuestion.values!![position].selected = true
                    if (selectedSubscriptionIndex != -1) {
                        subscriptionQuestion.values!![selectedSubscriptionIndex].selected = false
                        binding.subscriptionQuestionRecycler.adapter!!.notifyItemChanged(
                            selectedSubscriptionIndex
                        )
                    }
                    binding.subscriptionQuestionRecycler.adapter!!.notifyItemChanged(position)
                    selectedSubscriptionIndex = position

                    listener.onAnswered(
                        subscriptionQuestion.label,
                        subscriptionQuestion.values!![selectedSubscriptionIndex].value
                    )
                }
            }
        subscriptionItemAdapter =
            QuestionSubscriptionItemAdapter(
                subscriptionQuestion.values!!,
                onSubscriptionSelectedListener,
                currencyFormatter
            )
        // Passes the restored frequency before the adapter is attached, so the first bind already
        // uses it. This is skipped when no frequency is selected yet.
        if (selectedFrequencyIndex != -1) {
            subscriptionItemAdapter.setSelectedFrequency(
                frequencyQuestion
                    .values!![selectedFrequencyIndex].value
            )
        }
        binding.subscriptionQuestionRecycler.adapter = subscriptionItemAdapter
    }

    override fun onDestroyView() {
        // Ends the nextDefaultValueSubject subscription with the view, so later emissions do not
        // touch a destroyed view's adapter.
        if (!nextDefValDisposable.isDisposed) {
            nextDefValDisposable.dispose()
        }
        super.onDestroyView()
    }
}
