/*
 * Mutable, nullable names and accreditation type under snake_case property names.
 */
package com.company.project.data.model

data class AccreditationTokenType(
    var first_name: String?,
    var last_name: String?,
    var accreditation_type: String?
)
