/*
 * Holds a server error as a list of error strings, an exception message and an HTTP status code,
 * each optional.
 */
package com.company.project.util

data class ErrorWrapper(
    var errors: List<String>? = null,
    var exMessage: String? = null,
    var code: Int? = null
)
