package com.pelravel.domain

/**
 * The armutapi, documentapi and imageserviceapi repositories share the app's one Resource type.
 */
typealias Resource<T> = com.pelravel.data.utils.Resource<T>
