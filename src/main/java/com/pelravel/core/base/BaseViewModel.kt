package com.pelravel.core.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelravel.data.service.models.base.BaseResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Every screen's view model: errors of its calls go to errorData, and its subscriptions end with
 * the view model.
 */
open class BaseViewModel : ViewModel() {

    var errorData = MutableLiveData<BaseResponse>()

    private val compositeDisposable = CompositeDisposable()

    fun add(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
