/*
 * Holds one service's details as immutable values: phones, name, provider, address with
 * coordinates, opening days, logo, nested operations and places, and required_* flags. Every field
 * except id and has_selectable_place is nullable, so callers must handle null.
 */
package com.company.project.data.model

/**
 * other_services, reviews and images are List<Any>, so their elements carry no checked type and
 * must be cast before use.
 */
data class ServiceDetailData(
    val id: Int,
    val has_selectable_place: Boolean,
    val phone: String?,
    val phone2: String?,
    val name: String?,
    val provider: String?,
    val user_id: Int?,
    val categories: String?,
    val address: String?,
    val latitude: Double?,
    val longitude: Double?,
    val description: String?,
    val opening_days: String?,
    val logo: String?,
    val operations: List<OperationData>?,
    val places: List<PlaceData>?,
    val other_services: List<Any>?,
    val reviews: List<Any>?,
    val required_name: Boolean?,
    val required_phone: Boolean?,
    val required_birth_cert_no: Boolean?,
    val required_date_of_birth: Boolean?,
    val required_spz: Boolean?,
    val user_type: String?,
    val images: List<Any>?
)
