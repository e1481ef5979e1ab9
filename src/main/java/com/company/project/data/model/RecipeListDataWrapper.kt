/*
 * Wraps a nullable list of recipes, so the whole list itself may be absent.
 */
package com.company.project.data.model

data class RecipeListDataWrapper(
    val recipes: List<RecipeData>?
)
