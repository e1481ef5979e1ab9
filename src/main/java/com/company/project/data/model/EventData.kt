package com.company.project.data.model

/**
 * One row of the events list.
 */
data class EventData(
    val can_update: Boolean?,
    val full_name: String?,
    val id: Int?,
    val name: String?,
    val since: String?,
    val till: String?
)
