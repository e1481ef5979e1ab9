/*
 * Loads the company list as soon as the view model is created and publishes loading, success and
 * failure states through one LiveData. The subscription is kept in a CompositeDisposable that is
 * disposed when the view model is cleared.
 */
package com.company.project.presentation.screens.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.company.project.domain.intercator.GetCompanies
import com.company.project.model.Company
import com.company.project.presentation.modelview.Response
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class FilterViewModel @Inject constructor(
    private val getCompanies: GetCompanies
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    val response = MutableLiveData<Response<List<Company>>>()

    init {
        // Starting the load here means a screen that observes response later still receives the
        // most recent state.
        getCompanies()
    }

    /**
     * Each call starts a new request and adds its subscription to the composite, so calling it
     * again reloads the list.
     */
    fun getCompanies() {
        getCompanies
            .execute(Unit)
            .doOnSubscribe { response.postValue(Response.loading(true)) }
            .subscribeBy(
                onSuccess = { companies ->
                    response.postValue(Response.success(companies))
                },
                onError = { error ->
                    response.postValue(Response.failure(error))
                }
            ).let {
                compositeDisposable.add(it)
            }
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

}
