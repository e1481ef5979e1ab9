/*
 * Carries registration fields: email, password, provider, names and uid as nullable strings, with
 * vop and gdpr as non-null ints.
 */
package com.company.project.data.model

data class RegistrationRequestData(
    val email: String?,
    val password: String?,
    val vop: Int,
    val gdpr: Int,
    val provider: String?,
    val first_name: String?,
    val last_name: String?,
    val uid: String?
)
