/*
 * Converts the events API's list rows, gates and one event's detail into models by copying fields;
 * nothing is checked or computed.
 */
package com.company.project.data.mapper

import com.company.project.data.model.EventData
import com.company.project.data.model.EventDetailData
import com.company.project.data.model.GateData
import com.company.project.model.Event
import com.company.project.model.EventDetail
import com.company.project.model.Gate

/**
 * Built through EventMapper_Factory. The detail's gates come from their own request, so
 * mapEventDetail leaves them null.
 */
class EventMapper {

    /**
     * Arguments are positional, so this order must match Event's constructor: can_update,
     * full_name, id, name, since, till.
     */
    fun mapEvents(events: List<EventData>): List<Event> =
        events.map { Event(it.can_update, it.full_name, it.id, it.name, it.since, it.till) }

    /**
     * Also positional: id, is_passageway, is_switching_gate, name, in Gate's constructor order.
     */
    fun mapGates(gates: List<GateData>): List<Gate> =
        gates.map { Gate(it.id, it.is_passageway, it.is_switching_gate, it.name) }

    /**
     * Checked and total counts are copied as separate fields; accreditation_types is already a
     * model list, so the same list object is handed on rather than mapped.
     */
    fun mapEventDetail(data: EventDetailData): EventDetail = EventDetail(
        id = data.id,
        can_update = data.can_update,
        cards_checked = data.cards_checked,
        cards_total = data.cards_total,
        from = data.from,
        to = data.to,
        full_name = data.full_name,
        name = data.name,
        organizer = data.organizer,
        qr_tickets_checked = data.qr_tickets_checked,
        qr_tickets_total = data.qr_tickets_total,
        rfid_cards_checked = data.rfid_cards_checked,
        rfid_cards_total = data.rfid_cards_total,
        tickets_checked = data.tickets_checked,
        tickets_total = data.tickets_total,
        invited_people_total = data.invited_people_total,
        invited_people_checked = data.invited_people_checked,
        gates = null,
        accreditation_types = data.accreditation_types
    )
}
