/*
 * Loads one page of an event's invites, optionally narrowed by a Filter; all three Params values
 * reach the repository unchanged.
 */
package com.company.project.domain.intercator

import com.company.project.data.repository.InviteRepository
import com.company.project.domain.UseCase
import com.company.project.model.Filter
import com.company.project.model.InviteDetail
import io.reactivex.Single
import javax.inject.Inject

class GetInviteWithPagination @Inject constructor(
        private val repository: InviteRepository
) : UseCase.RxSingle<List<InviteDetail>, GetInviteWithPagination.Params>() {

    override fun buildUseCaseObservable(params: Params): Single<List<InviteDetail>> = repository.getInvitesWithPaginationAndFilter(params.eventId, params.page, params.filter)

    /**
     * A null filter is passed on as null, not replaced by an empty Filter.
     */
    class Params(val eventId: Int, val page: Int, val filter: Filter?)
}
