/*
 * Pairs a free-people count with a maximum-people count; both are non-null ints.
 */
package com.company.project.data.model

data class ReservationFreePlaceData(
    val free_people: Int,
    val max_people: Int
)
