package com.pelravel.data.service.models

/**
 * Holder of the service row type that OldJobsFragment names; a row is a ServiceRowItem.
 */
class ServiceRowsRes {
    class Result
}
