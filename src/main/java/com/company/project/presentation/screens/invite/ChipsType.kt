/*
 * Two constants that select the date chips or the accreditation chips.
 */
package com.company.project.presentation.screens.invite

/**
 * Which chip list of the invite detail a list of labels goes to.
 */
enum class ChipsType {
    DATES, ACCREDITATION
}
