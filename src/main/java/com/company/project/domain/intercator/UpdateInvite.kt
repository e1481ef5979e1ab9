/*
 * Sets the released flag of one invite through the invite repository's updateInvite, passing the
 * event id, the invite id and the flag in that order, and yields the InviteDetail that call
 * returns.
 */
package com.company.project.domain.intercator

import com.company.project.data.repository.InviteRepository
import com.company.project.domain.UseCase
import com.company.project.model.InviteDetail
import io.reactivex.Single
import javax.inject.Inject

class UpdateInvite @Inject constructor(
        private val repository: InviteRepository
) : UseCase.RxSingle<InviteDetail, UpdateInvite.Params>() {

    override fun buildUseCaseObservable(params: Params): Single<InviteDetail> = repository.updateInvite(params.eventId, params.inviteId, params.isReleased)

    class Params(val eventId: Int, val inviteId: Int, val isReleased: Boolean)
}
