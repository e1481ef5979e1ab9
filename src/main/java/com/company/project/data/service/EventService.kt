/*
 * Retrofit calls for events: the list with or without a page, one event's detail, its gates, and
 * posting checked tokens.
 */
package com.company.project.data.service

import com.company.project.data.model.CheckedTokenBody
import com.company.project.data.model.CheckedTokenData
import com.company.project.data.model.EventData
import com.company.project.data.model.EventDetailData
import com.company.project.data.model.GateData
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface EventService {

    @GET("events")
    fun getEvents(): Single<List<EventData>>

    /**
     * Overloads the same path; only this version adds the page query.
     */
    @GET("events")
    fun getEvents(@Query("page") page: Int): Single<List<EventData>>

    @GET("events/{id}")
    fun getEventById(@Path("id") id: Int): Single<EventDetailData>

    @GET("events/{eventId}/gates")
    fun getGates(@Path("eventId") eventId: Int): Single<List<GateData>>

    /**
     * body is serialized as the request content; the answer is one CheckedTokenData.
     */
    @POST("events/{eventId}/checked_tokens")
    fun checked_tokens(@Path("eventId") eventId: Int, @Body body: CheckedTokenBody): Single<CheckedTokenData>
}
