/*
 * Holds a user's profile data; every field is nullable except disable_profile_edit, a non-null
 * Boolean, so readers must null-check the rest.
 */
package com.company.project.model

/**
 * Keeps id and profile_id as separate nullable Ints, while country_id and holder_id are Strings.
 */
data class Profile(
        val id: Int?,
        val email: String?,
        val first_name: String?,
        val last_name: String?,
        val title_front: String?,
        val title_back: String?,
        val locale: String?,
        val avatar: String?,
        val street: String?,
        val city: String?,
        val zip: String?,
        val country_id: String?,
        val phone: String?,
        val phone_code: String?,
        val holder_id: String?,
        val date_of_birth: String?,
        val info: String?,
        val profile_id: Int?,
        val disable_profile_edit: Boolean,
        val user_type: String?,
        val spz: String?,
        val birth_certificate_number: String?
)
