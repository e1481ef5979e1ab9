/*
 * Wraps a possibly null reservation request under a single reservation property.
 */
package com.company.project.data.model

data class ReservationRequestWrapper(
    val reservation: ReservationRequest?
)
