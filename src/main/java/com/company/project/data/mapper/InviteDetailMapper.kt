/*
 * Copies invited-person records from the API into InviteDetail models, turning nested form entries
 * into Form objects; lists keep their order and size.
 */
package com.company.project.data.mapper

import com.company.project.data.model.FormData
import com.company.project.data.model.InviteDetailData
import com.company.project.model.Form
import com.company.project.model.InviteDetail

/**
 * Built through InviteDetailMapper_Factory.
 */
class InviteDetailMapper {

    fun mapInvites(invites: List<InviteDetailData>): List<InviteDetail> = invites.map { mapInvite(it) }

    /**
     * Only dynamicFormData is transformed: null stays null and each FormData becomes a Form; every
     * other field, lists included, is handed on as the same object.
     */
    fun mapInvite(data: InviteDetailData): InviteDetail = InviteDetail(
        canRead = data.canRead,
        email = data.email,
        eventId = data.eventId,
        grade = data.grade,
        id = data.id,
        invitedPersonId = data.invitedPersonId,
        isReleased = data.isReleased,
        label = data.label,
        logo = data.logo,
        phone = data.phone,
        publisher = data.publisher,
        releasedDate = data.releasedDate,
        status = data.status,
        company = data.company,
        validDays = data.validDays,
        accreditationTypes = data.accreditationTypes,
        dynamicFormData = data.dynamicFormData?.map { mapForm(it) },
        note = data.note,
        guestNote = data.guestNote,
        color = data.color
    )

    /**
     * Label and value go positionally, nulls included.
     */
    fun mapForm(data: FormData): Form = Form(data.label, data.value)
}
