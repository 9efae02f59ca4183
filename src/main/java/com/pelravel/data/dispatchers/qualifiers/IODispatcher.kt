package com.pelravel.data.dispatchers.qualifiers

import javax.inject.Qualifier

/**
 * Marks the CoroutineDispatcher that repositories run their requests on (Dispatchers.IO).
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IODispatcher
