/*
 * Groups an id, a first and last name and an accreditation type string, each nullable and mutable.
 */
package com.company.project.data.model

data class InvitedPersonCardType(
    var id: Int?,
    var first_name: String?,
    var last_name: String?,
    var accreditation_type: String?)
