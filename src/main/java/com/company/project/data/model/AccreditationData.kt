package com.company.project.data.model

/**
 * An accreditation as the API sends it; camelCase names map to snake_case JSON keys.
 */
data class AccreditationData(
    val id: Int?,
    val accreditationType: String?,
    val deadlineText: String?,
    val firstName: String?,
    val lastName: String?,
    val hasPickupDeadline: Boolean?,
    val isGuest: Boolean?,
    val isReleased: Boolean?,
    val note: String?,
    val partner: String?,
    val pickupDeadline: String?,
    val publisher: String?,
    val released: String?,
    val releasedDate: String?,
    val alert: String?,
    val logo: String?
)
