/*
 * Converts API company records to Company models by passing id and name positionally, keeping list
 * order.
 */
package com.company.project.data.mapper

import com.company.project.data.model.CompanyData
import com.company.project.model.Company

/**
 * Built through CompanyMapper_Factory.
 */
class CompanyMapper {

    fun mapCompanies(companies: List<CompanyData>): List<Company> = companies.map { Company(it.id, it.name) }
}
