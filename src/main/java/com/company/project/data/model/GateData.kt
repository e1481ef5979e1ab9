/*
 * Holds a gate's id, name and two flags, all nullable and mutable.
 */
package com.company.project.data.model

data class GateData(
    var id: Int?,
    var is_passageway: Boolean?,
    var is_switching_gate: Boolean?,
    var name: String?
)
