/*
 * Copies API accreditation records field by field into Accreditation models, singly or as a list,
 * with no checks or changes to values.
 */
package com.company.project.data.mapper

import com.company.project.data.model.AccreditationData
import com.company.project.model.Accreditation

/**
 * Built through AccreditationMapper_Factory.
 */
class AccreditationMapper {

    /**
     * Keeps order and size; an empty list yields an empty list.
     */
    fun mapAccreditations(accreditations: List<AccreditationData>): List<Accreditation> = accreditations.map { mapAccreditation(it) }

    /**
     * Named arguments pair each field by name, and nulls pass through unchanged.
     */
    fun mapAccreditation(data: AccreditationData): Accreditation = Accreditation(
        id = data.id,
        accreditationType = data.accreditationType,
        deadlineText = data.deadlineText,
        firstName = data.firstName,
        lastName = data.lastName,
        hasPickupDeadline = data.hasPickupDeadline,
        isGuest = data.isGuest,
        isReleased = data.isReleased,
        note = data.note,
        partner = data.partner,
        pickupDeadline = data.pickupDeadline,
        publisher = data.publisher,
        released = data.released,
        releasedDate = data.releasedDate,
        alert = data.alert,
        logo = data.logo
    )
}
