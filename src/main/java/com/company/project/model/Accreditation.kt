package com.company.project.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Simple POJO.
 */
@Parcelize
data class Accreditation(
    var id: Int?,
    var accreditationType: String?,
    var deadlineText: String?,
    var firstName: String?,
    var lastName: String?,
    var hasPickupDeadline: Boolean?,
    var isGuest: Boolean?,
    var isReleased: Boolean?,
    var note: String?,
    var partner: String?,
    var pickupDeadline: String?,
    var publisher: String?,
    var released: String?,
    var releasedDate: String?,
    var alert: String?,
    var logo: String?
) : Parcelable
