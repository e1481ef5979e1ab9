/*
 * login stores the token first and then the e-mail, both taken from the given UserSession; nothing
 * else is kept here.
 */
package com.company.project.presentation

import com.company.project.data.model.UserSession
import javax.inject.Inject

/**
 * Keeps the signed-in user's token and e-mail in the Session.
 */
class LoginManager @Inject constructor(private val session: Session) {

    fun login(userSession: UserSession) {
        session.setCurrentToken(userSession.token)
        session.setEmail(userSession.email)
    }
}
