/*
 * Implements ServiceQuestionRepository by forwarding serviceId and authorization to
 * ServiceQuestionApi and applying io() scheduling to the returned list stream.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.interfaces.ServiceQuestionApi
import com.pelravel.data.service.models.ControlServiceModel
import io.reactivex.Observable
import javax.inject.Inject

class ServiceQuestionRepositoryImpl @Inject constructor(private val serviceQuestionApi: ServiceQuestionApi) : ServiceQuestionRepository {

    override fun serviceQuestionsGet(serviceId: Int, authorization: String): Observable<MutableList<ControlServiceModel>> =
        serviceQuestionApi.serviceQuestionsGet(serviceId, authorization).io()
}
