package com.pelravel.armutha.objects

/**
 * One question of a job with its answer (pair.name is the question, pair.value the answer), the
 * control it belongs to and its position in the job's list.
 */
data class QAData(
    var pair: BasicNameValuePair,
    var controlId: Int,
    var page: Int
)
