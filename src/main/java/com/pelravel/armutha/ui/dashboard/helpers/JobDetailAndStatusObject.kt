package com.pelravel.armutha.ui.dashboard.helpers

import com.pelravel.data.service.models.JobDetails

data class JobDetailAndStatusObject(val jobDetails: JobDetails,
                                    var jobStatus: String)
