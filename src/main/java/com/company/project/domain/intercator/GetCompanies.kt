/*
 * Loads the company list; the call needs no input, so Params is Unit and callers pass Unit to
 * execute.
 */
package com.company.project.domain.intercator

import com.company.project.data.repository.CompanyRepository
import com.company.project.domain.UseCase
import com.company.project.model.Company
import io.reactivex.Single
import javax.inject.Inject

class GetCompanies @Inject constructor(
        private val repository: CompanyRepository
) : UseCase.RxSingle<List<Company>, Unit>() {

    override fun buildUseCaseObservable(params: Unit): Single<List<Company>> = repository.getCompanies()
}
