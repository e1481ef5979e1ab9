/*
 * Wraps exactly one InvitedPersonCard under a single non-null invited_person_card property.
 */
package com.company.project.data.model

data class UpdateInvite(
    val invited_person_card: InvitedPersonCard
)
