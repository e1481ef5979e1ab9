/*
 * Describes one invitation as read from JSON: who was invited, for which event, its release state
 * and status, and any notes, dates and color. Each @SerializedName maps a snake_case key to a
 * camelCase property. Lists hold the valid days, the accreditation types and the entries of a
 * dynamic form. All values are read-only.
 */
package com.company.project.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only eventId and isReleased are declared non-null. Every other field is nullable, so callers
 * must handle a missing key or a null value. dynamicFormData holds FormData entries in the order
 * they are parsed.
 */
data class InviteDetailData(
    @SerializedName("can_read")
    val canRead: Boolean?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("event_id")
    val eventId: Int,

    @SerializedName("grade")
    val grade: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("invited_person_id")
    val invitedPersonId: Int?,
    @SerializedName("is_released")
    val isReleased: Boolean,

    @SerializedName("label")
    val label: String?,
    @SerializedName("logo")
    val logo: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("publisher")
    val publisher: String?,

    @SerializedName("released_date")
    val releasedDate: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("company")
    val company: String?,

    @SerializedName("valid_days")
    val validDays: List<String>?,
    @SerializedName("accreditation_types")
    val accreditationTypes: List<String>?,
    @SerializedName("dynamic_form_data")
    val dynamicFormData: List<FormData>?,

    @SerializedName("note")
    val note: String?,
    @SerializedName("guest_note")
    val guestNote: String?,
    @SerializedName("color")
    val color: String?,
)
