package com.company.project.model

/**
 * is_passageway is changed on the selected gate by the passageway checkbox.
 */
data class Gate(
        var id: Int?,
        var is_passageway: Boolean?,
        var is_switching_gate: Boolean?,
        var name: String?
)
