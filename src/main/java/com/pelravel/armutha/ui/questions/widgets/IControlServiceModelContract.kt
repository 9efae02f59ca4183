package com.pelravel.armutha.ui.questions.widgets

import com.pelravel.armutha.ui.questions.fragment.QuestionFragment
import com.pelravel.data.service.models.ControlServiceModel

/**
 * A question row that binds one ControlServiceModel and reports its answers to the listener.
 */
interface IControlServiceModelContract {
    fun setData(item: ControlServiceModel, listener: QuestionFragment.QuestionAnsweredListener)
}
