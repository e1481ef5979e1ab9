/*
 * Plain holder for two nullable accreditation counts, with no parcel support.
 */
package com.company.project.model

data class AccreditationsStats(
        var totalAccreditations: Int?,
        var totalReleasedAccreditations: Int?
)
