/*
 * Signs in by posting form-encoded email and password for a UserSession, and signs out by DELETE,
 * which yields only completion or error.
 */
package com.company.project.data.service

import com.company.project.data.model.UserSession
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SessionService {

    @FormUrlEncoded
    @POST("sessions")
    fun login(@Field("email") email: String, @Field("password") password: String): Single<UserSession>

    @DELETE("sessions")
    fun logout(): Completable
}
