/*
 * Holds one recipe: a non-null id plus a nullable title, difficulty number and image string.
 */
package com.company.project.data.model

data class RecipeData(
    val id: Int,
    val title: String?,
    val difficulty: Int?,
    val image: String?
)
