package com.pelravel.armutha.utils

import com.pelravel.armutha.components.QuestionAnswerView
import com.pelravel.armutha.objects.BasicNameValuePair
import com.pelravel.armutha.objects.QAData
import com.pelravel.data.service.models.ControlJobValue
import com.pelravel.data.service.models.ControlJobsValuesItem

/**
 * The job's answers as question and answer rows: one row per control id, in first-seen order,
 * with the control's label as the question and its values joined by " / " (several photos of one
 * photo question become one row). page is the row's index.
 */
fun List<ControlJobsValuesItem>.initQuestionAnswers(): ArrayList<QAData> =
    buildQuestionAnswers(map { Triple(it.controlId, it.label, it.value) })

@JvmName("initQuestionAnswersOfControlJobValues")
fun List<ControlJobValue>.initQuestionAnswers(): ArrayList<QAData> =
    buildQuestionAnswers(map { Triple(it.controlId, it.label, it.value) })

private fun buildQuestionAnswers(values: List<Triple<Int?, String?, String?>>): ArrayList<QAData> {
    val result = ArrayList<QAData>()
    values.groupBy { it.first ?: 0 }.entries.forEachIndexed { index, (controlId, items) ->
        val label = items.firstOrNull { !it.second.isNullOrEmpty() }?.second
        val answers = items.mapNotNull { it.third }.filter { it.isNotEmpty() }
        val answer = if (answers.isEmpty()) null else answers.joinToString(QuestionAnswerView.ANSWER_SEPERATOR)
        result.add(QAData(BasicNameValuePair(label, answer), controlId, index))
    }
    return result
}
