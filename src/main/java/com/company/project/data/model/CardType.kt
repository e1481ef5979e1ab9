/*
 * Mutable record with a nullable id, name and accreditation type.
 */
package com.company.project.data.model

data class CardType(
    var id: Int?,
    var name: String?,
    var accreditation_type: String?
)
