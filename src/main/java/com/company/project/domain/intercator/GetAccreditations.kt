/*
 * Loads all accreditations of one event: Params.eventId goes to the repository's
 * getAccreditations, and its Single of the list is returned without any further mapping.
 */
package com.company.project.domain.intercator

import com.company.project.data.repository.AccreditationRepository
import com.company.project.domain.UseCase
import com.company.project.model.Accreditation
import io.reactivex.Single
import javax.inject.Inject

class GetAccreditations @Inject constructor(
        private val repository: AccreditationRepository
) : UseCase.RxSingle<List<Accreditation>, GetAccreditations.Params>() {

    override fun buildUseCaseObservable(params: Params): Single<List<Accreditation>> = repository.getAccreditations(params.eventId)

    class Params(val eventId: Int)
}
