/*
 * Loads one page of an event's accreditations that match a search term, forwarding the event id,
 * page and term to the repository.
 */
package com.company.project.domain.intercator

import com.company.project.data.repository.AccreditationRepository
import com.company.project.domain.UseCase
import com.company.project.model.Accreditation
import io.reactivex.Single
import javax.inject.Inject

class SearchPaginationAccreditations @Inject constructor(
        private val repository: AccreditationRepository
) : UseCase.RxSingle<List<Accreditation>, SearchPaginationAccreditations.Params>() {

    /**
     * A null searchTerm is sent as an empty string, so Params(3, 1, null) and Params(3, 1, "")
     * make the same request.
     */
    override fun buildUseCaseObservable(params: Params): Single<List<Accreditation>> = repository.getAccreditationsPaginationSearch(params.eventId, params.page, params.searchTerm ?: "")

    class Params(val eventId: Int, val page: Int, val searchTerm: String?)
}
