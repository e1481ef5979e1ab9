/*
 * Holds one operation's fields, including its price as text, its images and its user services.
 */
package com.company.project.model

data class Operation(
    val id: Int,
    val name: String?,
    val minutes: Int?,
    val content: String?,
    val colored: Boolean?,
    val settable_user_service: Boolean?,
    val price: String?,
    val images: List<Any>?,
    val user_services: List<UserService>?
)
