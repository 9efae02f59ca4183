package com.pelravel.data.service.models

/**
 * How a job history entry is shown: as plain text, or with the pro's details.
 */
enum class HistoryItem {
    TEXT, PRO
}
