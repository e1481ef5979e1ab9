/*
 * Holds one non-null released flag for an accreditation.
 */
package com.company.project.data.model

data class AccreditationRequest(
    val isReleased: Boolean
)
