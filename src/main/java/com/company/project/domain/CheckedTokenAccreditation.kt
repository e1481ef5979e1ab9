/*
 * Checks a token for an event: the event id and token in Params go straight to the repository's
 * checkedTokenAccreditation, whose Single of the resulting Accreditation is returned unchanged.
 */
package com.company.project.domain

import com.company.project.data.repository.AccreditationRepository
import com.company.project.model.Accreditation
import io.reactivex.Single
import javax.inject.Inject

class CheckedTokenAccreditation @Inject constructor(private val repository: AccreditationRepository) : UseCase.RxSingle<Accreditation, CheckedTokenAccreditation.Params>() {

    override fun buildUseCaseObservable(params: Params): Single<Accreditation> = repository.checkedTokenAccreditation(params.eventId, params.token)

    class Params(val eventId: Int, val token: String)
}
