/*
 * Wraps one required, non-null URL string in a value type with data-class equality.
 */
package com.company.project.data.model

data class ImageData(
    val url: String
)
