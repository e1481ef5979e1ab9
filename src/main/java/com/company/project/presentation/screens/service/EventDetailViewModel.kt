/*
 * Holds the state of one event for gate checks. Setting eventId loads the event detail, and the
 * two token checks validate a scanned token against the current eventId. Each operation first
 * posts responseClearState, then runs its use case and stores success or failure in its own
 * LiveData. Subscriptions are collected in compositeDisposable and disposed in onCleared.
 */
package com.company.project.presentation.screens.service

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.company.project.data.model.CheckedTokenData
import com.company.project.domain.CheckedToken
import com.company.project.domain.CheckedTokenAccreditation
import com.company.project.domain.intercator.GetEventById
import com.company.project.model.Accreditation
import com.company.project.model.EventDetail
import com.company.project.model.Gate
import com.company.project.presentation.modelview.Response
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

class EventDetailViewModel @Inject constructor(
    private val getEventById: GetEventById,
    private val checkedToken: CheckedToken,
    private val checkedAccreditationToken: CheckedTokenAccreditation
) : ViewModel() {

    /**
     * Zero means no event and triggers nothing. Any other value, even the same id again, reloads
     * the event: eventId = 12 clears state and fetches event 12, while eventId = 0 only stores 0.
     */
    var eventId: Int = 0
        set(value) {
            Timber.d("SET EVENT_ID $value")
            field = value
            if (value != 0) {
                getEventById(value)
            }
        }

    /**
     * Emits Unit when a request starts so observers can reset earlier results. It uses postValue,
     * which delivers later on the main thread, unlike the results, which are set with value and
     * must arrive on the main thread.
     */
    val responseClearState = MutableLiveData<Unit>()

    /**
     * For SERVICE get detail
     */
    val responseServiceDetail = MutableLiveData<Response<EventDetail>>()

    /**
     * For ACCREDITATION
     */
    val responseAccreditationToken = MutableLiveData<Response<Accreditation>>()

    /**
     * For TOKEN
     */
    val responseCheckedToken = MutableLiveData<Response<CheckedTokenData>>()

    private val compositeDisposable = CompositeDisposable()

    private fun clearStateBlocks() {
        responseClearState.postValue(Unit)
    }

    private fun getEventById(id: Int) {
        clearStateBlocks()
        val params = GetEventById.Params(id)
        compositeDisposable.add(
            getEventById.execute(params)
                .subscribeBy(
                    onError = {
                        responseServiceDetail.value = Response.failure(it)
                    },
                    onSuccess = {
                        Log.d("EventDetailViewModel", it.toString())
                        responseServiceDetail.value = Response.success(it)
                    }
                )
        )
    }

    fun checkedToken(token: String, gate: Gate) {
        clearStateBlocks()

        // If the gate has no id this throws NullPointerException after the clear signal has
        // already been posted, so no request is made.
        val gateParam = gate.id!!
        val isPassagewayParam = gate.is_passageway

        // Uses the current eventId, which is still 0 if it was never set.
        val params = CheckedToken.Params(
            eventId, token, gateParam, isPassagewayParam
        )
        compositeDisposable.add(
            checkedToken.execute(params)
                .subscribeBy(
                    onError = {
                        responseCheckedToken.value = Response.failure(it)
                    },
                    onSuccess = {
                        Log.d("EventDetailViewModel", it.toString())
                        responseCheckedToken.value = Response.success(it)
                    }
                )
        )
    }

    fun checkedTokenAccreditation(token: String) {
        clearStateBlocks()
        val params = CheckedTokenAccreditation.Params(eventId, token)
        compositeDisposable.add(
            checkedAccreditationToken.execute(params)
                .subscribeBy(
                    onError = {
                        responseAccreditationToken.value = Response.failure(it)
                    },
                    onSuccess = {
                        Log.d("EventDetailViewModel", it.toString())
                        responseAccreditationToken.value = Response.success(it)
                    }
                )
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels pending requests so their callbacks no longer write to LiveData;
        // anything added afterwards is disposed at once.
        compositeDisposable.dispose()
    }
}
