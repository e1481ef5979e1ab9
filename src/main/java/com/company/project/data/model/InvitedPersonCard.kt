/*
 * Holds a single required is_released flag and no other card data.
 */
package com.company.project.data.model

data class InvitedPersonCard(
    val is_released: Boolean)
