/*
 * Contract returning the mutable list of question controls for a service.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.models.ControlServiceModel
import io.reactivex.Observable

interface ServiceQuestionRepository {

    fun serviceQuestionsGet(serviceId: Int, authorization: String): Observable<MutableList<ControlServiceModel>>
}
