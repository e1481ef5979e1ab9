/*
 * Pairs a required category name with an id that may be null.
 */
package com.company.project.data.model

data class ServiceCategoryData(
    val id: Int?,
    val name: String
)
