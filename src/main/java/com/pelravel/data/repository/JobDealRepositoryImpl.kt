/*
 * Implements JobDealRepository by posting the JobDealRequest through JobDealApi and applying io().
 * The request goes without an authorization or any other argument.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.interfaces.JobDealApi
import com.pelravel.data.service.models.JobDealRequest
import com.pelravel.data.service.models.JobDealResponse
import io.reactivex.Observable
import javax.inject.Inject

class JobDealRepositoryImpl @Inject constructor(private val jobDealApi: JobDealApi) : JobDealRepository {

    override fun jobDealPost(jobDealRequest: JobDealRequest): Observable<JobDealResponse> =
        jobDealApi.jobDealPost(jobDealRequest).io()
}
