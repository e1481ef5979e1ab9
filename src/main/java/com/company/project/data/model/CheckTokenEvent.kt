/*
 * Holds paired checked and total counters for cards, QR tickets, RFID cards, tickets and invited
 * people; each counter is nullable and defaults to zero.
 */
package com.company.project.data.model

data class CheckTokenEvent(
    var cards_checked: Int? = 0,
    var cards_total: Int? = 0,
    var qr_tickets_checked: Int? = 0,
    var qr_tickets_total: Int? = 0,
    var rfid_cards_checked: Int? = 0,
    var rfid_cards_total: Int? = 0,
    var tickets_checked: Int? = 0,
    var tickets_total: Int? = 0,
    var invited_people_total: Int? = 0,
    var invited_people_checked: Int? = 0
)
