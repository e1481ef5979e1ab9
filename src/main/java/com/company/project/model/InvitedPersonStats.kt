/*
 * Holds invite totals; both counts are nullable and can be changed after creation.
 */
package com.company.project.model

data class InvitedPersonStats (
    var totalInvite: Int?,
    var totalReleasedInvite: Int?
)
