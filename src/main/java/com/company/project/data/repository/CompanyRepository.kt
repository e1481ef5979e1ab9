/*
 * Fetches the company list from CompanyService and maps it through CompanyMapper into Company
 * models, delivered as an RxJava Single, with no state of its own.
 */
package com.company.project.data.repository

import com.company.project.data.mapper.CompanyMapper
import com.company.project.data.service.CompanyService
import com.company.project.model.Company
import io.reactivex.Single
import javax.inject.Inject

class CompanyRepository @Inject constructor(
    private val mapper: CompanyMapper,
    private val companyService: CompanyService
) {

    fun getCompanies(): Single<List<Company>> =
        companyService.getCompanies().map { mapper.mapCompanies(it) }

}
