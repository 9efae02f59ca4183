/*
 * Builds a LoggerRequest from the caller's arguments and posts it through LoggerApi to the given
 * url, with io() scheduling applied to the resulting Completable.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.interfaces.LoggerApi
import com.pelravel.data.service.models.logger.LogUser
import com.pelravel.data.service.models.logger.LoggerException
import com.pelravel.data.service.models.logger.LoggerRequest
import io.reactivex.Completable
import javax.inject.Inject

/**
 * The stack trace is not part of the request. userId is wrapped in LogUser, and url is passed to
 * the API separately as the target rather than inside the body.
 */
class LoggerRepositoryImpl @Inject constructor(private val loggerApi: LoggerApi) : LoggerRepository {

    /**
     * The exception is reported by its class name and message; className is the source.
     */
    override fun sendLog(
        logLevel: Int,
        error: Exception,
        userId: String,
        className: String,
        commonMessage: String,
        environment: String,
        url: String,
        application: String
    ): Completable = loggerApi.sendLog(
        url,
        LoggerRequest(
            user = LogUser(userId),
            commonMessage = commonMessage,
            logLevel = logLevel,
            exception = LoggerException(error.javaClass.name, error.message),
            environment = environment,
            application = application,
            source = className
        )
    ).io()
}
