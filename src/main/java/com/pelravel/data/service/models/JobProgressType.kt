package com.pelravel.data.service.models

/**
 * State of one step in a job's history; sent by the server as the enum name.
 */
enum class JobProgressType {
    OK, NOT_OK, INFO, WARNING
}
