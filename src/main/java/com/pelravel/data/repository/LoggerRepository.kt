package com.pelravel.data.repository

import io.reactivex.Completable

/**
 * Sends an error report to the log service at url.
 */
interface LoggerRepository {

    fun sendLog(
        logLevel: Int,
        error: Exception,
        userId: String,
        className: String,
        commonMessage: String,
        environment: String,
        url: String,
        application: String
    ): Completable
}
