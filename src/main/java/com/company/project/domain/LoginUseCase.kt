/*
 * Signs a user in by handing the e-mail and password to the user repository's login and returning
 * its Single of UserSession as is.
 */
package com.company.project.domain

import com.company.project.data.model.UserSession
import com.company.project.domain.repository.UserRepositoryProtocol
import io.reactivex.Single
import javax.inject.Inject

class LoginUseCase @Inject constructor(private val repository: UserRepositoryProtocol) : UseCase.RxSingle<UserSession, LoginUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Single<UserSession> = repository.login(params.email, params.password)

    class Params(val email: String, val password: String)
}
