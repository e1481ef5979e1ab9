/*
 * Fetches the invited-people statistics for one event: Params.eventId is forwarded to the invite
 * repository's getInviteStatistic, and its Single of InvitedPersonStats is the result.
 */
package com.company.project.domain.intercator

import com.company.project.data.repository.InviteRepository
import com.company.project.domain.UseCase
import com.company.project.model.InvitedPersonStats
import io.reactivex.Single
import javax.inject.Inject

class GetInviteStats @Inject constructor(
        private val repository: InviteRepository
) : UseCase.RxSingle<InvitedPersonStats, GetInviteStats.Params>() {

    override fun buildUseCaseObservable(params: Params): Single<InvitedPersonStats> = repository.getInviteStatistic(params.eventId)

    class Params(val eventId: Int)
}
