/*
 * Fetches every company in one Single; there is no paging parameter.
 */
package com.company.project.data.service

import com.company.project.data.model.CompanyData
import io.reactivex.Single
import retrofit2.http.GET

interface CompanyService {

    @GET("companies")
    fun getCompanies(): Single<List<CompanyData>>
}
