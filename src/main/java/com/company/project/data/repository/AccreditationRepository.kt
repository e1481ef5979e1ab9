/*
 * Wraps the accreditation service calls for one event and turns each response into app models
 * inside RxJava Singles. List, search, paged search, release update and token check results go
 * through AccreditationMapper. Statistics are copied field by field into AccreditationsStats
 * instead.
 */
package com.company.project.data.repository

import com.company.project.data.mapper.AccreditationMapper
import com.company.project.data.service.AccreditationService
import com.company.project.model.Accreditation
import com.company.project.model.AccreditationsStats
import io.reactivex.Single
import javax.inject.Inject

class AccreditationRepository @Inject constructor(
    private val mapper: AccreditationMapper,
    private val accreditationService: AccreditationService
) {
    /**
     * Page size passed as perPage by getAccreditationsPaginationSearch.
     */
    val PER_PAGE_ITEMS = 20

    /**
     * Fetches every accreditation of the event in one unpaged call.
     */
    fun getAccreditations(eventId: Int): Single<List<Accreditation>> =
        accreditationService.getAccreditationsByIdEvent(
            eventId = eventId,
        ).map {
            mapper.mapAccreditations(it)
        }

    /**
     * Unpaged search; searchTerm goes to the service as given, with no trimming or empty check
     * here.
     */
    fun getAccreditationsSearch(
        eventId: Int,
        searchTerm: String,
    ): Single<List<Accreditation>> = accreditationService.getAccreditationsSearch(
        eventId = eventId,
       searchTerm=searchTerm
     ).map { mapper.mapAccreditations(it) }

    // Sends the toggled release state of the accreditation
    fun updateAccreditation(eventId: Int,accreditationId: Int,isReleased:Boolean): Single<Accreditation> {
         // Inverts the flag before sending, so callers pass the current state: isReleased = true
         // sends false, and the Single carries the updated accreditation from the mapper.
         return accreditationService.updateAccreditation(
             eventId = eventId,
             accreditationId = accreditationId,
             isReleased = !isReleased
         ).map { mapper.mapAccreditation(it) }

    }


    fun getAccreditationsPaginationSearch(
        eventId: Int,
        page: Int,
        searchTerm: String
    ): Single<List<Accreditation>> = accreditationService.getAccreditationsPaginationSearch(
        eventId = eventId,
        page = page,
        perPage = PER_PAGE_ITEMS,
        searchTerm = searchTerm
    ).map { mapper.mapAccreditations(it) }

    /**
     * Builds AccreditationsStats straight from the response's two totals, without
     * AccreditationMapper.
     */
    fun getAccreditationsStatistic(eventId: Int): Single<AccreditationsStats> =
        accreditationService.accreditationsStatistic(
            eventId = eventId,
        ).map { AccreditationsStats(it.totalAccreditations, it.totalReleasedAccreditations) }

    /**
     * Sends the token for the event and maps the one accreditation the service returns.
     */
    fun checkedTokenAccreditation(
        eventId: Int,
        token: String
    ): Single<Accreditation> = accreditationService.checkAccreditation(
        eventId = eventId,
        token = token
    ).map {  mapper.mapAccreditation(it) }


}
