package com.pelravel.armutha.ui.questions.vm

import com.pelravel.data.service.models.ControlServiceModel

// Drops controls of type 12 while a call preference is required
class CallPreferenceTypeFilter(private val viewModel: QuestionsViewModel) :
    (ControlServiceModel) -> Boolean {
    override fun invoke(it: ControlServiceModel): Boolean {
        // Returns true to keep the control; other types always pass.
        return !(viewModel.callPreferenceRequired && it.typeId == 12)
    }
}
