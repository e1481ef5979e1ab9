package com.company.project.model

/**
 * data class for places
 * @param id place id
 * @param name place name
 * @param icon place icon
 * @param operation_ids List<id> list of operation id make on place
 */
data class Place(val id: Int, val name: String?, val icon: String?, val operation_ids: List<Int>?)
