package com.company.project.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Invite list criteria; an unset criterion is null.
 */
@Parcelize
data class Filter(
        var content: String? = null,
        var firstName: String? = null,
        var lastName: String? = null,
        var qr: String? = null,
        var state: String? = null,
        var email: String? = null,
        var dateFrom: String? = null,
        var dateTo: String? = null,
        var company: Company? = null
) : Parcelable
