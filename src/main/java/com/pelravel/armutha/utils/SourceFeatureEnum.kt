package com.pelravel.armutha.utils

/**
 * Where a job request was started from; value is what the job request and tracking report.
 */
enum class SourceFeatureEnum(val value: String) {
    MY_JOBS("MyJobs"),
    OLD_JOBS("OldJobs"),
    HOMEPAGE_SEARCH("HomepageSearch"),
    HOMEPAGE_SERVICE_ROWS("HomepageServiceRows"),
    REDIRECTION("Redirection"),
    SUCCESS_SERVICE_ROWS("SuccessServiceRows")
}
