/*
 * Loads the list of events from the events repository; with Unit as Params, a call needs no
 * argument beyond Unit itself.
 */
package com.company.project.domain.intercator

import com.company.project.data.repository.EventsRepository
import com.company.project.domain.UseCase
import com.company.project.model.Event
import io.reactivex.Single
import javax.inject.Inject

class GetEvents @Inject constructor(
        private val repository: EventsRepository
) : UseCase.RxSingle<List<Event>, Unit>() {

    override fun buildUseCaseObservable(params: Unit): Single<List<Event>> = repository.getEvents()
}
