/*
 * Lists what a screen's activity must provide: registering Rx subscriptions, a loading indicator,
 * and handlers for network, timeout, unknown and message errors.
 */
package com.pelravel.core.base

import com.pelravel.data.service.models.base.ErrorDetailsItem
import io.reactivex.disposables.Disposable

interface BaseActivityContract {

    fun add(d: Disposable)

    fun showLoading()

    fun hideLoading()

    fun onNetworkError()

    fun onTimeout()

    fun onUnknownError()

    fun showMessage(message: String, errorDetails: List<ErrorDetailsItem>?)
}
