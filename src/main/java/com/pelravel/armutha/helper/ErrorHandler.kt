/*
 * Factory that creates a ServiceRowErrorTransformer bound to the given DataSaver and etag name.
 */
package com.pelravel.armutha.helper

import com.pelravel.armutha.utils.DataSaver

class ErrorHandler {

    companion object {

        fun <T> handleServiceRowsError(dataSaver: DataSaver, etagName: String): ServiceRowErrorTransformer<T> {
            return ServiceRowErrorTransformer<T>(dataSaver, etagName)
        }

    }
}
