package com.pelravel.armutha.helper

import com.pelravel.armutha.utils.DataSaver
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import retrofit2.HttpException

/**
 * Observable transformer which handles incoming errors from server.
 * Clears the saved etag when the server answers with 304 or 401.
 */
class ServiceRowErrorTransformer<T>(private var dataSaver: DataSaver, private var etagName: String) :
    ObservableTransformer<T, T> {
    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        // doOnError only observes the error and still passes it downstream. Callers must handle it
        // themselves.
        return upstream.doOnError {
            if (it is HttpException) {
                if (it.code() == 304 || it.code() == 401) {
                    dataSaver.putString(etagName, "")
                    dataSaver.save()
                }
            }
        }
    }
}
