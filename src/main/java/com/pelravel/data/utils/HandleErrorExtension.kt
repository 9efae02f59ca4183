/*
 * Catches upstream flow failures, logs them and emits a Resource.Error built from the parsed
 * failure.
 */
package com.pelravel.data.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import timber.log.Timber

fun <T> Flow<Resource<T>>.handleErrors(): Flow<Resource<T>> =
    catch {
        Timber.d(it)
        emit(Resource.Error(ErrorParser.getBaseResponse(it)))
    }
