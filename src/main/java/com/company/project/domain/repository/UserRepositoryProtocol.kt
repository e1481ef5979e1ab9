/*
 * The user repository contract the domain depends on: a login that returns a session, and a
 * logout.
 */
package com.company.project.domain.repository

import com.company.project.data.model.UserSession
import io.reactivex.Completable
import io.reactivex.Single

interface UserRepositoryProtocol {
    fun login(email: String, password: String): Single<UserSession>
    fun logout(): Completable
}
