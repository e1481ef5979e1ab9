package com.company.project.data.model

/**
 * Answer of a sign-in: the token later requests carry and the signed-in e-mail.
 */
data class UserSession(
    val token: String?,
    val email: String?
)
