/*
 * Describes a place by its id, with a nullable name, icon and list of operation ids.
 */
package com.company.project.data.model

data class PlaceData(
    val id: Int,
    val name: String?,
    val icon: String?,
    val operation_ids: List<Int>?
)
