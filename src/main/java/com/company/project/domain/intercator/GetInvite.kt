/*
 * Loads the list of invite details for one event by forwarding Params.eventId to the invite
 * repository's getInvites and returning its Single as is.
 */
package com.company.project.domain.intercator

import com.company.project.data.repository.InviteRepository
import com.company.project.domain.UseCase
import com.company.project.model.InviteDetail
import io.reactivex.Single
import javax.inject.Inject

class GetInvite @Inject constructor(
        private val repository: InviteRepository
) : UseCase.RxSingle<List<InviteDetail>, GetInvite.Params>() {

    override fun buildUseCaseObservable(params: Params): Single<List<InviteDetail>> = repository.getInvites(params.eventId)

    class Params(val eventId: Int)
}
