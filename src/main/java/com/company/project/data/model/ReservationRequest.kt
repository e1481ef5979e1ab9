/*
 * Holds reservation fields, each defaulting to null except people, which starts at 1.
 */
package com.company.project.data.model

/**
 * Properties are var, so a caller can fill them in one at a time after construction.
 */
data class ReservationRequest(
    var operation_id: Int? = null,
    var user_service_id: Int? = null,
    var service_id: Int? = null,
    var starts_at: String? = null,
    var user_id: Int? = null,
    var place_id: Int? = null,
    var phone_code: String? = null,
    var phone: String? = null,
    var spz: String? = null,

    var first_name: String? = null,
    var last_name: String? = null,
    var birth_certificate_number: String? = null,
    var holder_id: String? = null,
    var date_of_birth: String? = null,
    var child_id: Int? = null,
    var has_child: Boolean? = null,
    var people: Int? = 1,
    var child_ids: List<Int>? = null
)
