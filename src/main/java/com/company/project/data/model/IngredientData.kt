/*
 * Carries an ingredient's title, numeric id and image string, all required and non-null.
 */
package com.company.project.data.model

data class IngredientData(
    val title: String,
    val ingredient_id: Int,
    val image: String
)
