/*
 * One label and value pair of dynamic form data, both nullable.
 */
package com.company.project.data.model

data class FormData(
    val label: String?,
    val value: String?
)
