package com.pelravel.armutha.ui.questions.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.FragmentQuestionBinding
import com.pelravel.armutha.delegate.viewBinding
import com.pelravel.armutha.helper.CurrencyFormatter
import com.pelravel.armutha.ui.questions.adapter.QuestionAdapter
import com.pelravel.armutha.ui.questions.vm.QuestionsViewModel
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.data.service.models.ControlServiceModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

/**
 * Generic question page of the classic request flow: lists the questions of the current page, one
 * widget per question type, and reports every answer to the host.
 */
@AndroidEntryPoint(BaseQuestionFragment::class)
class QuestionFragment : Hilt_QuestionFragment() {

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    @Inject
    lateinit var dataSaver: DataSaver

    private val binding by viewBinding(FragmentQuestionBinding::bind)
    private val questionsViewModel: QuestionsViewModel by activityViewModels()
    private lateinit var listener: QuestionAnsweredListener
    private lateinit var adapter: QuestionAdapter
    private var nextDefValDisposable: Disposable? = null

    /**
     * Implemented by the hosts of question widgets; answer is the text of the chosen or typed
     * answer. onQuestionAnswered reports a single-choice question by its selected value.
     */
    interface QuestionAnsweredListener {
        fun onAnswered(question: String? = null, answer: String? = null)

        fun onQuestionAnswered(item: ControlServiceModel) {
            onAnswered(item.label, item.selectedIndex?.let { item.values?.getOrNull(it)?.value })
        }
    }

    companion object {
        fun newInstance() = QuestionFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as QuestionAnsweredListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement QuestionAnsweredListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view kept by the fragment is reused when the page is shown again.
        return view ?: inflater.inflate(R.layout.fragment_question, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentQuestions = questionsViewModel.currentQuestions
        fragmentTag = currentQuestions.firstOrNull()?.label ?: ""
        adapter = QuestionAdapter(currentQuestions.toMutableList(), listener, currencyFormatter, dataSaver)
        binding.questionRecycler.layoutManager = LinearLayoutManager(context)
        binding.questionRecycler.adapter = adapter

        // A default answer set by the segment lookup is shown by redrawing the list.
        nextDefValDisposable = questionsViewModel.nextDefaultValueSubject.subscribe({
            adapter.notifyDataSetChanged()
        }, { e ->
            Timber.d(e)
        })
    }

    override fun onDestroyView() {
        nextDefValDisposable?.dispose()
        super.onDestroyView()
    }
}
