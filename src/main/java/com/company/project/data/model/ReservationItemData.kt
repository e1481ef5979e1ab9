/*
 * Describes one reservation item; its start and end times are held as nullable strings, not parsed
 * dates.
 */
package com.company.project.data.model

data class ReservationItemData(
    val id: Int,
    val operation: String?,
    val service: String?,
    val starts_at: String?,
    val ends_at: String?,
    val logo: String?
)
