/*
 * Returns one page of events by handing the requested page number straight to the repository,
 * without transforming the result.
 */
package com.company.project.domain.intercator

import com.company.project.data.repository.EventsRepository
import com.company.project.domain.UseCase
import com.company.project.model.Event
import io.reactivex.Single
import javax.inject.Inject

class GetEventsWithPagination
@Inject constructor(
        private val repository: EventsRepository
) : UseCase.RxSingle<List<Event>, GetEventsWithPagination.Params>() {

    override fun buildUseCaseObservable(params: Params): Single<List<Event>> {
        return repository.getEventsPagination(params.page)
    }

    // The page defaults to 1 when Params is built without an argument.
    class Params(val page: Int = 1)
}
