/*
 * One event's detail as getEventById returns it: names, dates, checked and total counts, and
 * accreditation types already typed as the model class; every field is nullable and gates are
 * absent.
 */
package com.company.project.data.model

import com.company.project.model.AccreditationType

data class EventDetailData(
    val id: Int?,
    val can_update: Boolean?,
    val cards_checked: Int?,
    val cards_total: Int?,
    val from: String?,
    val to: String?,
    val full_name: String?,
    val name: String?,
    val organizer: String?,
    val qr_tickets_checked: Int?,
    val qr_tickets_total: Int?,
    val rfid_cards_checked: Int?,
    val rfid_cards_total: Int?,
    val tickets_checked: Int?,
    val tickets_total: Int?,
    val invited_people_total: Int?,
    val invited_people_checked: Int?,
    val accreditation_types: List<AccreditationType>?
)
