/*
 * Retrofit calls for an event's accreditations: list, search, paged search, release update,
 * statistics and token check. Each returns an RxJava Single, so nothing is sent until
 * subscription, which then gets one value or one error.
 */
package com.company.project.data.service

import com.company.project.data.model.AccreditationData
import com.company.project.model.AccreditationsStats
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AccreditationService {

    @GET("events/{eventId}/accreditations")
    fun getAccreditationsByIdEvent(@Path("eventId") eventId: Int): Single<List<AccreditationData>>

    @GET("events/{eventId}/accreditations")
    fun getAccreditationsSearch(@Path("eventId") eventId: Int, @Query("search") searchTerm: String): Single<List<AccreditationData>>

    /**
     * Same path as the two above; page, per_page and search are non-null, so all three always
     * reach the query string.
     */
    @GET("events/{eventId}/accreditations")
    fun getAccreditationsPaginationSearch(
        @Path("eventId") eventId: Int,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("search") searchTerm: String
    ): Single<List<AccreditationData>>

    /**
     * is_released goes in the query string; no body is declared.
     */
    @PUT("events/{eventId}/accreditations/{accreditationId}")
    fun updateAccreditation(
        @Path("eventId") eventId: Int,
        @Path("accreditationId") accreditationId: Int,
        @Query("is_released") isReleased: Boolean
    ): Single<AccreditationData>

    @GET("events/{eventId}/accreditations/statistics")
    fun accreditationsStatistic(@Path("eventId") eventId: Int): Single<AccreditationsStats>

    /**
     * Retrofit URL-encodes the token as a query value.
     */
    @GET("events/{eventId}/accreditations/check")
    fun checkAccreditation(@Path("eventId") eventId: Int, @Query("token") token: String): Single<AccreditationData>
}
