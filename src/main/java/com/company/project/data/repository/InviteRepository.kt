/*
 * Fetches invites for an event from InviteService and converts the raw responses to domain models
 * with InviteDetailMapper, returning RxJava Singles. The list methods differ only in how much of a
 * Filter they forward, and whether a page number and page size are sent. Statistics skip the
 * mapper and build InvitedPersonStats directly from the two totals in the response.
 */
package com.company.project.data.repository

import com.company.project.data.mapper.InviteDetailMapper
import com.company.project.data.mapper.InviteMapper
import com.company.project.data.model.InvitedPersonCard
import com.company.project.data.model.UpdateInvite
import com.company.project.data.service.InviteService
import com.company.project.model.Filter
import com.company.project.model.InviteDetail
import com.company.project.model.InvitedPersonStats

import io.reactivex.Single

import javax.inject.Inject

class InviteRepository @Inject constructor(
    private val mapper: InviteMapper,
    private val mapperDetail: InviteDetailMapper,
    private val inviteService: InviteService
) {
    /**
     * Page size sent as the per-page argument, next to the page number, on every paginated
     * request.
     */
    val PER_PAGE_ITEMS = 20

    fun getInvites(eventId: Int): Single<List<InviteDetail>> {
        return inviteService.getInvitesByIdEvent(eventId)
        .map { invitesResponse -> mapperDetail.mapInvites(invitesResponse) }
    }

    /**
     * A null filter makes every optional argument null, so no filter values are sent. companyId is
     * also null when the filter's company is null.
     */
    fun getInvitesFilter(eventId: Int, filter: Filter?): Single<List<InviteDetail>> {
        return inviteService.getInvitesByIdEvent(eventId, filter?.content, filter?.firstName,
            filter?.lastName, filter?.email, filter?.state, filter?.qr, filter?.dateFrom, filter?.dateTo, companyId = filter?.company?.id)
            .map { invitesResponse -> mapperDetail.mapInvites(invitesResponse) }
    }

    /**
     * Forwards the filter the same way as getInvitesFilter, and adds the page number and
     * PER_PAGE_ITEMS.
     */
    fun getInvitesWithPaginationAndFilter(eventId: Int, page: Int, filter: Filter?): Single<List<InviteDetail>>{
        return inviteService.getInvitesByIdEventPaginate(eventId, page, PER_PAGE_ITEMS, filter?.content,
            filter?.firstName, filter?.lastName, filter?.email, filter?.state, filter?.qr, filter?.dateFrom, filter?.dateTo, companyId = filter?.company?.id)
            .map { invitesResponse -> mapperDetail.mapInvites(invitesResponse) }
    }

    fun getInvite(eventId: Int, inviteId: Int): Single<InviteDetail> {
        return inviteService.getInviteByIdEvent(eventId, inviteId)
            .map { inviteResponse -> mapperDetail.mapInvite(inviteResponse) }
    }

    fun updateInvite(eventId: Int, inviteId: Int, isReleased: Boolean): Single<InviteDetail> {
        // The card is built with the negation of isReleased, so passing true sends false and
        // passing false sends true.
        return inviteService.updateInvite(eventId, inviteId, UpdateInvite(InvitedPersonCard(!isReleased)))
            .map { inviteResponse -> mapperDetail.mapInvite(inviteResponse) }
    }

    fun getInviteStatistic(eventId: Int): Single<InvitedPersonStats> {
        return inviteService.inviteStatistic(eventId)
            .map { stats -> InvitedPersonStats(stats.totalInvite, stats.totalReleasedInvite)}
    }
}
