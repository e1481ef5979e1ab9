/*
 * Wraps one non-null content string; data class supplies equality, copy and toString.
 */
package com.company.project.data.model

data class TermsData(
    val content: String
)
