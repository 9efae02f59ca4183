package com.pelravel.domain.qualifiers

/**
 * The same qualifier as the data layer's, so one provided IO dispatcher serves both.
 */
typealias IODispatcher = com.pelravel.data.dispatchers.qualifiers.IODispatcher
