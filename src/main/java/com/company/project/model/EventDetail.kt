package com.company.project.model

/**
 * An event with its counters and the gates tokens are checked at.
 */
data class EventDetail(
        var id: Int?,
        var can_update: Boolean?,
        var cards_checked: Int?,
        var cards_total: Int?,
        var from: String?,
        var to: String?,
        var full_name: String?,
        var name: String?,
        var organizer: String?,
        var qr_tickets_checked: Int?,
        var qr_tickets_total: Int?,
        var rfid_cards_checked: Int?,
        var rfid_cards_total: Int?,
        var tickets_checked: Int?,
        var tickets_total: Int?,
        var invited_people_total: Int?,
        var invited_people_checked: Int?,
        var gates: List<Gate>?,
        var accreditation_types: List<AccreditationType>?
)
