/*
 * Bundles a token code, a gate id and a nullable entry flag.
 */
package com.company.project.data.model

data class CheckedTokenBody(
    var code_token: String,
    var gateId: Int,
    var isEntry: Boolean?
)
