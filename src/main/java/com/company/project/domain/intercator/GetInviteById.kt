/*
 * Loads one invite of an event from the invite repository and returns its Single of InviteDetail.
 */
package com.company.project.domain.intercator

import com.company.project.data.repository.InviteRepository
import com.company.project.domain.UseCase
import com.company.project.model.InviteDetail
import io.reactivex.Single
import javax.inject.Inject

class GetInviteById @Inject constructor(
        private val repository: InviteRepository
) : UseCase.RxSingle<InviteDetail, GetInviteById.Params>() {

    /**
     * Params declares inviteId before eventId, while getInvite takes eventId first, so the
     * positional Params(7, 3) means invite 7 of event 3.
     */
    override fun buildUseCaseObservable(params: Params): Single<InviteDetail> = repository.getInvite(params.eventId, params.inviteId)

    class Params(val inviteId: Int, val eventId: Int)
}
