/*
 * A use case that, when its observable is built, passes the event, token and gate fields from
 * Params to EventsRepository.checkedTokensTest and returns that Single.
 */
package com.company.project.domain

import com.company.project.data.model.CheckedTokenData
import com.company.project.data.repository.EventsRepository

import io.reactivex.Single

import javax.inject.Inject

class CheckedToken @Inject constructor(private val repository: EventsRepository): UseCase.RxSingle<CheckedTokenData, CheckedToken.Params>() {
    override fun buildUseCaseObservable(params: Params): Single<CheckedTokenData> = repository.checkedTokensTest(params.eventId, params.token, params.gateId, params.gateIsEntry)

    /**
     * gateIsEntry may be null and is forwarded as it is.
     */
    class Params(val eventId: Int, var token: String, var gateId: Int, var gateIsEntry: Boolean?)
}
