package com.pelravel.core.base

import com.pelravel.data.service.models.base.ErrorDetailsItem
import io.reactivex.disposables.Disposable

interface BaseActivityContract {

    fun add(d: Disposable)

    /** Adds this disposable to the activity's disposables, which are disposed with the activity. */
    fun Disposable.add() = add(this)

    fun showLoading()

    fun hideLoading()

    fun onNetworkError()

    fun onTimeout()

    fun onUnknownError()

    fun showMessage(message: String, errorDetails: List<ErrorDetailsItem>?)
}
