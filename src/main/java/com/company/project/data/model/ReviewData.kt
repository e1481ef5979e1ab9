/*
 * Holds one review as immutable, non-null strings plus an integer score.
 */
package com.company.project.data.model

data class ReviewData(
    val user: String,
    val content: String,
    val score: Int,
    val ingredients: String,
    val created_at: String,
    val user_image: String
)
