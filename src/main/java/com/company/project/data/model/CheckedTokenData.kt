/*
 * Gathers nullable token records of several kinds, each defaulting to null, with event counters
 * and error strings; ticket and qr_ticket share one type.
 */
package com.company.project.data.model

data class CheckedTokenData (
    var invited_person_card : InvitedPersonCardType? = null,
    val ticket : TicketQRType? = null,
    val qr_ticket : TicketQRType? = null,
    val card: CardType? = null,
    val invited_person: CardType? = null,
    var accreditation: AccreditationTokenType? = null,
    var event: CheckTokenEvent? = null,
    var errors: List<String>? = null
)
