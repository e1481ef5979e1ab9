/*
 * Implements UserRepositoryProtocol by passing login and logout straight to SessionService and
 * returning its Rx types without mapping them.
 */
package com.company.project.data.repository

import com.company.project.data.model.UserSession
import com.company.project.data.service.SessionService
import com.company.project.domain.repository.UserRepositoryProtocol

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

/**
 * Implementation Repository
 */
class UserRepository @Inject constructor(
        var sessionService: SessionService
): UserRepositoryProtocol{
    /**
     * The service's UserSession comes back unchanged, and nothing here checks the email or
     * password first.
     */
    override fun login(email: String, password: String): Single<UserSession> {
        return sessionService.login(email, password)
    }
    override fun logout(): Completable {
        return sessionService.logout()
    }
}
