/*
 * Searches the accreditations of one event for a term by passing the event id and the search term
 * to the repository's getAccreditationsSearch and returning its Single unchanged.
 */
package com.company.project.domain.intercator

import com.company.project.data.repository.AccreditationRepository
import com.company.project.domain.UseCase
import com.company.project.model.Accreditation
import io.reactivex.Single
import javax.inject.Inject

class SearchAccreditations @Inject constructor(
        private val repository: AccreditationRepository
) : UseCase.RxSingle<List<Accreditation>, SearchAccreditations.Params>() {

    override fun buildUseCaseObservable(params: Params): Single<List<Accreditation>> = repository.getAccreditationsSearch(params.eventId, params.searchTerm)

    class Params(val eventId: Int, val searchTerm: String)
}
