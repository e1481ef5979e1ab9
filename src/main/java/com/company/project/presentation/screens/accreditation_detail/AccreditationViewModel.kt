/*
 * Holds the accreditation and event id that AccreditationActivity sets. It runs the accreditation
 * use cases as Rx streams and publishes each outcome to LiveData wrapped in Response. Loading and
 * list-load failures go to response, while lists go to responseAccreditations and update results
 * go to responseUpdate. Every subscription is added to compositeDisposable, which is disposed when
 * the view model is cleared.
 */
package com.company.project.presentation.screens.accreditation_detail

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.company.project.domain.intercator.GetAccreditations
import com.company.project.domain.intercator.SearchAccreditations
import com.company.project.domain.intercator.UpdateAccreditationUC
import com.company.project.domain.intercator.UpdateInvite
import com.company.project.model.Accreditation
import com.company.project.model.ServiceItem
import com.company.project.presentation.modelview.Response
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import javax.inject.Inject

class AccreditationViewModel @Inject constructor(
    private val getAccreditations: GetAccreditations,
    private val updateAccreditation: UpdateAccreditationUC,
    private val searchAccreditations: SearchAccreditations,
    val   updateInvite: UpdateInvite
) : ViewModel() {

    /**
     * Reading this before the activity assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var accreditation: Accreditation
    /**
     * Every use-case call below takes this value, so it must be set before any load, search or
     * update.
     */
    var eventId:Int=0
    private val compositeDisposable = CompositeDisposable()
    /**
     * Never receives a success value here, only loading and failure states from the two list
     * calls.
     */
    val response = MutableLiveData<Response<List<ServiceItem>>>()
    val responseAccreditations = MutableLiveData<Response<List<Accreditation>>>()
    val responseUpdate = MutableLiveData<Response<Pair<Boolean,Int?>>>()
    var isVisible = true

    // Loads by the stored eventId; the argument is not used.
    fun getAccreditations(eventID:Int) {
        // postValue is used so results can be delivered from any thread.
        getAccreditations.execute(
            GetAccreditations.Params(
                eventId
            )
        )
            .doOnSubscribe { response.postValue(Response.loading(true)) }
                .subscribeBy(
                    onError = { response.postValue(Response.failure(it)) },
                    onSuccess = {
                        Timber.i(it.toString())
                        responseAccreditations.postValue(
                            Response.success(
                                it
                            )
                        )
                    }
                ).addTo(compositeDisposable)


    }

    /**
     * On success it emits the flipped release flag with the caller's position; for example,
     * isReleased true at position 3 yields Pair(false, 3). Because .value is set directly, these
     * callbacks must run on the main thread.
     */
    fun updateAccreditation(accreditationId:Int,isReleased: Boolean,position: Int?) {
        Log.d("updateAccreditation","$accreditationId  $isReleased  $position ")
        updateAccreditation.execute(
            UpdateAccreditationUC.Params(
                eventId,accreditationId,isReleased
            )
        )
            .subscribeBy(
                    onError = { responseUpdate.value = Response.failure(it) },
                    onSuccess = { responseUpdate.value=Response.success(Pair(!isReleased,position)) }
                ).addTo(compositeDisposable)

    }

    /**
     * Before each search it posts an empty success list, clearing old results, and then a loading
     * state on response. Unlike getAccreditations, search errors go to responseAccreditations.
     */
    fun searchAccreditation(searchTerm:String) {
        searchAccreditations.execute(
            SearchAccreditations.Params(
                eventId,searchTerm
            )
        )
            .doOnSubscribe { responseAccreditations.postValue(
                Response.success(emptyList())
            )
                response.postValue(Response.loading(true)) }
                .subscribeBy(
                    onError = { responseAccreditations.postValue(Response.failure(it)) },
                    onSuccess = {

                        responseAccreditations.postValue(
                            Response.success(
                                it
                            )
                        )
                    }
                ).addTo(compositeDisposable)


    }



    init {
        Log.d("init","init ViewModel")
    }

    /**
     * Disposing cancels pending use-case subscriptions, so their callbacks no longer post into
     * LiveData after clearing.
     */
    override fun onCleared() {
        super.onCleared()
        Log.d("onClear","onCleared")
        compositeDisposable.dispose()
    }


}
