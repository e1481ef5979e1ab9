/*
 * Declares nine constants; reordering them changes each one's ordinal.
 */
package com.company.project.presentation.adapters

/**
 * The invite filter field a chip stands for.
 */
enum class FilterType {
    CONTENT, FIRSTNAME, LASTNAME, EMAIL, STATE, OR, DATE_FROM, DATE_TO, COMPANYNAME
}
