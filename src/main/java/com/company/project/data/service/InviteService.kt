/*
 * Retrofit calls for an event's invited people: filtered and paged listing, one invite, an update
 * with a body, and statistics, each delivered as a Single.
 */
package com.company.project.data.service

import com.company.project.data.model.InviteDetailData
import com.company.project.data.model.UpdateInvite
import com.company.project.model.InvitedPersonStats
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface InviteService {

    @GET("events/{eventId}/invited_people")
    fun getInvitesByIdEvent(@Path("eventId") eventId: Int): Single<List<InviteDetailData>>

    /**
     * Every filter is nullable and Retrofit leaves null query values out of the URL, so passing
     * all nulls sends the same request as the eventId-only overload.
     */
    @GET("events/{eventId}/invited_people")
    fun getInvitesByIdEvent(
        @Path("eventId") eventId: Int,
        @Query("content") content: String?,
        @Query("first_name") firstName: String?,
        @Query("last_name") lastName: String?,
        @Query("email") email: String?,
        @Query("state") state: String?,
        @Query("qr") qr: String?,
        @Query("date_from") dateFrom: String?,
        @Query("date_to") dateTo: String?,
        @Query("company_id") companyId: Int?
    ): Single<List<InviteDetailData>>

    /**
     * Same filters plus page and per_page, which are non-null and always sent, e.g.
     * page=2&per_page=20 with any null filters dropped.
     */
    @GET("events/{eventId}/invited_people")
    fun getInvitesByIdEventPaginate(
        @Path("eventId") eventId: Int,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("content") content: String?,
        @Query("first_name") firstName: String?,
        @Query("last_name") lastName: String?,
        @Query("email") email: String?,
        @Query("state") state: String?,
        @Query("qr") qr: String?,
        @Query("date_from") dateFrom: String?,
        @Query("date_to") dateTo: String?,
        @Query("company_id") companyId: Int?
    ): Single<List<InviteDetailData>>

    /**
     * Both ids are path segments, so both must be known before calling.
     */
    @GET("events/{eventId}/invited_people/{inviteId}")
    fun getInviteByIdEvent(@Path("eventId") eventId: Int, @Path("inviteId") inviteId: Int): Single<InviteDetailData>

    /**
     * UpdateInvite is serialized as the body; the answer is one InviteDetailData.
     */
    @PUT("events/{eventId}/invited_people/{inviteId}")
    fun updateInvite(@Path("eventId") eventId: Int, @Path("inviteId") inviteId: Int, @Body body: UpdateInvite): Single<InviteDetailData>

    @GET("events/{eventId}/invited_people/statistics")
    fun inviteStatistic(@Path("eventId") eventId: Int): Single<InvitedPersonStats>
}
