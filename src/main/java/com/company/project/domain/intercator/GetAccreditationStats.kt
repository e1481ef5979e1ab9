/*
 * Fetches the accreditation statistics of one event by passing Params.eventId to the repository's
 * getAccreditationsStatistic; the Single that call returns is the use case's result, with nothing
 * mapped in between.
 */
package com.company.project.domain.intercator

import com.company.project.data.repository.AccreditationRepository
import com.company.project.domain.UseCase
import com.company.project.model.AccreditationsStats
import io.reactivex.Single
import javax.inject.Inject

class GetAccreditationStats @Inject constructor(
        private val repository: AccreditationRepository
) : UseCase.RxSingle<AccreditationsStats, GetAccreditationStats.Params>() {

    override fun buildUseCaseObservable(params: Params): Single<AccreditationsStats> = repository.getAccreditationsStatistic(params.eventId)

    class Params(val eventId: Int)
}
