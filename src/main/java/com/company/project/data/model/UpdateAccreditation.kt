/*
 * Wraps exactly one AccreditationRequest under a single non-null accreditation property.
 */
package com.company.project.data.model

data class UpdateAccreditation(
    val accreditation: AccreditationRequest
)
