/*
 * Fetches one event and its gates for a given id and merges them into an EventDetail. The two
 * repository Singles are joined with zipWith, so the result emits only after both succeed, and an
 * error from either fails the whole Single.
 */
package com.company.project.domain.intercator

import com.company.project.data.repository.EventsRepository
import com.company.project.domain.UseCase
import com.company.project.model.EventDetail
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import javax.inject.Inject

class GetEventById
@Inject constructor(
        private val repository: EventsRepository
) : UseCase.RxSingle<EventDetail, GetEventById.Params>() {

    // Both requests use the same params.id, which keeps the zipped pair an event together with its
    // own gates.
    override fun buildUseCaseObservable(params: Params): Single<EventDetail> {
        // Combines the event with its gates into a single EventDetail
        return repository.getEventById(params.id)
                .zipWith(repository.getGates(params.id))
                .map {
                    // Every field except gates is copied from the event result (it.first), and
                    // gates comes from the second result (it.second).
                    EventDetail(
                            id = it.first.id,
                            can_update = it.first.can_update,
                            cards_checked = it.first.cards_checked,
                            cards_total = it.first.cards_total,
                            from = it.first.from,
                            to = it.first.to,
                            full_name = it.first.full_name,
                            name = it.first.name,
                            organizer = it.first.organizer,
                            qr_tickets_checked = it.first.qr_tickets_checked,
                            qr_tickets_total = it.first.qr_tickets_total,
                            rfid_cards_checked = it.first.rfid_cards_checked,
                            rfid_cards_total = it.first.rfid_cards_total,
                            tickets_checked = it.first.tickets_checked,
                            tickets_total = it.first.tickets_total,
                            invited_people_total = it.first.invited_people_total,
                            invited_people_checked = it.first.invited_people_checked,
                            gates = it.second,
                            accreditation_types = it.first.accreditation_types
                    )
                }
    }

    // Params holds only the event id, which is passed to both repository calls.
    class Params(val id: Int)
}
