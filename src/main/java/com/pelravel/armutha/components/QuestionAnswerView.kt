/*
 * Shows one question and its answer, and picks how to render the answer from the question's
 * control id. setData stores the control id and name, sets the answer and then the question text;
 * location answers are rebuilt with the first address appended and set a second time. Photo
 * answers replace the text with a JobDetailsImagesView of names split on ANSWER_SEPERATOR, and a
 * tap there opens the full-screen viewer through openPhoto. Date answers are reformatted with a
 * weekday; all others are shown as they are.
 */
package com.pelravel.armutha.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.pelravel.armutha.R
import com.pelravel.armutha.helper.DateTimeFormatHelper
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.objects.QAData
import com.pelravel.armutha.utils.setVisible
import com.pelravel.data.service.models.usermodel.Address
import timber.log.Timber

class QuestionAnswerView : LinearLayout {

    private lateinit var windowManager: WindowManager
    private var page: Int = 0

    private lateinit var photoNames: MutableList<String>

    private var questionName: String? = null
    private var answerSet: Boolean = false
    private var controlId: Int = 0
    private var questionView: TextView? = null
    private var answerView: TextView? = null
    private var answerLayout: LinearLayout? = null
    private var withSeconds: Boolean = false

    private var answerText: String? = null

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        initViews(context)
    }

    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(
        context,
        attr,
        defStyle
    ) {
        initViews(context)
    }

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    /**
     * Null or empty answers become " - "; the branch taken depends on controlId, so setData
     * assigns it before calling this.
     */
    private fun setAnswerText(answerText: String?) {
        var text: String? = if (answerText == null || answerText == "") {
            " - "
        } else {
            answerText
        }

        if (answerView != null) {
            if (controlId == PHOTO_QUESTION_ID) {
                // "a.jpg / b.jpg" gives ["a.jpg", "b.jpg"]; trailing empty pieces are dropped.
                photoNames = text!!.split(ANSWER_SEPERATOR.toRegex()).dropLastWhile { it.isEmpty() }.toMutableList()
                if (questionName != null && questionView != null) {
                    questionView!!.visibility = View.GONE
                }
                answerView!!.setVisible(false)

                val jobDetailsImagesView = JobDetailsImagesView(context)
                answerLayout!!.addView(jobDetailsImagesView)

                jobDetailsImagesView.setData(questionName, photoNames, object : PhotoItemAdapter.OnImageClickListener {
                    override fun onClick(image: String?) {
                        // indexOf yields -1 when the tapped name is not in the list.
                        openPhoto(photoNames.indexOf(image))
                    }
                })
            } else if (controlId == WHEN_QUESTION_ID) {
                // setData always sets withSeconds to true, so after it the with-seconds converter
                // is used.
                if (withSeconds) {
                    answerView!!.text = DateTimeFormatHelper.convertDateWithSecondsToDateWithWeekday(text)
                } else {
                    answerView!!.text = DateTimeFormatHelper.convertDateWithoutSecondsToDateWithWeekday(text)
                }
            }else{
                answerView!!.text = text
            }
        }else if (text == " - "){
            answerLayout!!.visibility = View.GONE
        }
    }

    private fun setQuestionText(questionName: String?) {
        if (questionView != null) {
            questionView!!.text = questionName
        }
    }

    private fun initViews(context: Context) {
        val inflatedView: View = inflate(context, R.layout.question_answer_text_layout, this)
        this.answerView = inflatedView.findViewById(R.id.answerTv)
        this.questionView = inflatedView.findViewById(R.id.questionTv)
        this.answerLayout = inflatedView.findViewById(R.id.qaLayout)
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        setLayoutParams(layoutParams)
    }

    /**
     * photoNames is assigned only on the photo path, so calling this earlier throws for an
     * uninitialized lateinit property. Several photos open the list viewer without a position, a
     * single photo opens the single viewer at the given position, and an empty list does nothing.
     */
    fun openPhoto(position: Int) {
        if (photoNames.isNotEmpty()) {
            if (photoNames.size > 1) {
                IntentHelper.openFullScreenImageListActivity(context, photoNames.toTypedArray())
            } else {
                IntentHelper.openFullScreenImageActivity(context, photoNames.toTypedArray(), position)
            }
        }
    }

    fun setData(windowManager: WindowManager, qaData: QAData, addresses: List<Address>) {
        this.windowManager = windowManager
        this.page = qaData.page
        this.questionName = qaData.pair.name
        this.controlId = qaData.controlId
        this.answerSet = false
        this.withSeconds = true
        if (qaData.pair.value != null) {
            setAnswerText(qaData.pair.value)
        } else {
            // "-" is not empty, so it is shown as "-" rather than " - ".
            setAnswerText("-")
        }
        if (qaData.controlId == WHERE_QUESTION_ID) {
            this.answerText = qaData.pair.value ?: "-"
            try {
                // Value "A" with first address "B" gives "A / B"; with no addresses the index
                // fails, the error is logged and "A" alone is shown.
                this.answerText += ANSWER_SEPERATOR + addresses[0].address
            } catch (e: Exception) {
                Timber.d(e)
            }
            setAnswerText(answerText)
        }
        setQuestionText(qaData.pair.name)
    }

    companion object {
        /**
         * Joins photo names in photo answers and the address in location answers.
         */
        const val ANSWER_SEPERATOR = " / "

        /**
         * Control Ids for specific types of questions
         */
        const val WHERE_QUESTION_ID = 9000002
        const val WHEN_QUESTION_ID = 9000004
        const val CALL_PREF_QUESTION_ID = 9000005
        const val PHOTO_QUESTION_ID = 8000000
    }
}
