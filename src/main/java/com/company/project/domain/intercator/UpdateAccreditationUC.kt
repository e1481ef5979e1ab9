/*
 * Sets the released flag of one accreditation in an event through the repository's
 * updateAccreditation and yields the Accreditation that call returns.
 */
package com.company.project.domain.intercator

import com.company.project.data.repository.AccreditationRepository
import com.company.project.domain.UseCase
import com.company.project.model.Accreditation
import io.reactivex.Single
import javax.inject.Inject

class UpdateAccreditationUC @Inject constructor(
        private val repository: AccreditationRepository
) : UseCase.RxSingle<Accreditation, UpdateAccreditationUC.Params>() {

    override fun buildUseCaseObservable(params: Params): Single<Accreditation> = repository.updateAccreditation(params.eventId, params.accreditationId, params.isReleased)

    /**
     * isReleased is sent exactly as given; the current state is not read first.
     */
    class Params(val eventId: Int, val accreditationId: Int, val isReleased: Boolean)
}
