/*
 * Shows the current batch of questions from an activity-scoped NewQuestionsViewModel in a
 * RecyclerView and decides whether the user may move past them. onAttach takes the host activity
 * as the answer listener, and onCreateView passes that listener and the questions to a
 * QuestionAdapter. onViewCreated subscribes to the helper's default-value subject so each emission
 * redraws the list, and onDestroyView disposes that subscription. checkValidation reads answer
 * state from the shared view model and may start a blocked-keyword check in COBCustomViewModel
 * instead of passing.
 */
package com.pelravel.armutha.ui.questions.bnc.fragment

import com.pelravel.armutha.ui.questions.fragment.BaseQuestionFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.R
import com.pelravel.armutha.helper.CurrencyFormatter
import com.pelravel.armutha.ui.questions.adapter.QuestionAdapter
import com.pelravel.armutha.ui.questions.bnc.model.QuestionValidation
import com.pelravel.armutha.ui.questions.bnc.vm.COBCustomViewModel
import com.pelravel.armutha.ui.questions.bnc.vm.NewQuestionsViewModel
import com.pelravel.armutha.ui.questions.bnc.vm.QuestionViewModelHelper
import com.pelravel.armutha.ui.questions.fragment.QuestionFragment
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.armutha.widgets.BasicSnackbar
import com.pelravel.data.service.models.BlockedKeywordsItem
import com.pelravel.data.service.models.ControlServiceModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint(BaseQuestionFragment::class)
class NewQuestionFragment : Hilt_NewQuestionFragment(), QuestionValidation {

    private val newQuestionsViewModel: NewQuestionsViewModel by activityViewModels()
    private val cobCustomViewModel: COBCustomViewModel by activityViewModels()
    private lateinit var adapter: QuestionAdapter
    private lateinit var listener: QuestionFragment.QuestionAnsweredListener
    private lateinit var currentQuestions: List<ControlServiceModel>
    private lateinit var nextDefValDisposable: Disposable

    @Inject
    lateinit var questionViewModelHelper: QuestionViewModelHelper

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    @Inject
    lateinit var dataSaver: DataSaver

    /**
     * Returns true only when the screen may advance: false once all questions are answered, true
     * when none is required or of type 8, false with a snackbar when checkAnswered fails, false
     * after starting a keyword check when the first question is type 8 with an answer, otherwise
     * true.
     */
    override fun checkValidation(): Boolean {

        if (newQuestionsViewModel.isAllQuestionsAnswered()) return false
        val isHasMandatoryQuestion = currentQuestions.filter {
            (it.required == true || it.typeId == 8)
        }
        if (isHasMandatoryQuestion.isEmpty()) return true

        val childAnsweredPair = newQuestionsViewModel.checkAnswered()
        if (!childAnsweredPair.first) {
            // The pair's second value is force-unwrapped, so checkAnswered must set it whenever
            // the first is false; true selects the job-detail message.
            val message = if (childAnsweredPair.second!!) R.string.enter_job_detail
            else R.string.please_answer_questions
            showSnackBar(getString(message))
        } else {
            // Only the first question is tested for type 8, and the keyword check's outcome
            // arrives through cobCustomViewModel, not through this return value.
            if (currentQuestions[0].typeId == 8 && !currentQuestions[0].answer.isNullOrEmpty()){
                val blockedKeywordsItem = BlockedKeywordsItem(currentQuestions[0].serviceId,currentQuestions[0].answer)
                cobCustomViewModel.checkBlockKeywords(blockedKeywordsItem)
                return false
            }else{
                return true
            }
        }
        return false
    }

    companion object {
        fun newInstance() = NewQuestionFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the listener fails here with a message naming the
            // activity.
            listener = context as QuestionFragment.QuestionAnsweredListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement QuestionAnsweredListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If the fragment already holds a view, it is returned as is, skipping inflation and
        // adapter rebuilding.
        val cachedView = view
        if (cachedView != null) return cachedView

        val view = inflater.inflate(
            R.layout.fragment_new_question,
            container,
            false
        )
        currentQuestions = newQuestionsViewModel.currentQuestions
        // Uses the first question's label, or an empty string when the batch is empty.
        fragmentTag = currentQuestions.firstOrNull()?.label ?: ""
        // The adapter receives a new mutable list holding the same question objects as
        // currentQuestions.
        adapter = QuestionAdapter(
            currentQuestions.toMutableList(),
            listener,
            currencyFormatter,
            dataSaver
        )
        val layoutManager = LinearLayoutManager(context)
        with(view.findViewById<RecyclerView>(R.id.questionRecycler)!!) {
            this.layoutManager = layoutManager
            adapter = this@NewQuestionFragment.adapter
        }
        return view
    }

    override fun onDestroyView() {
        // nextDefValDisposable is assigned in onViewCreated, which must have run before this
        // point.
        if (!nextDefValDisposable.isDisposed){
            nextDefValDisposable.dispose()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The emitted Boolean is ignored by refreshAdapter; every emission triggers a full
        // notifyDataSetChanged.
        nextDefValDisposable = questionViewModelHelper.nextDefaultValueSubject.subscribe({ b: Boolean ->
            refreshAdapter(
                b
            )
        }
        ) { e: Throwable ->
            logError(
                e
            )
        }
    }

    private fun refreshAdapter(b: Boolean?) {
        adapter.notifyDataSetChanged()
    }

    private fun logError(e: Throwable) {
        // Subscription errors are logged at debug level, and under RxJava the subscription
        // receives no further values afterwards.
        Timber.d(e)
    }

    override fun showSnackBar(message: String?) {
        // Both the fragment view and the snackbar widget are asserted non-null, and a null message
        // falls back to the default error string.
        val customSnackBar = view?.findViewById<BasicSnackbar>(R.id.customSnackbar)!!
        customSnackBar.showSnackbar(message ?: getString(R.string.default_error))
    }
}
