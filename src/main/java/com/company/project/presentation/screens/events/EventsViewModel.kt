/*
 * Loads one page of events through the paginated use case and publishes the outcome on a LiveData
 * as a DataResponse in an ERROR or SUCCESS state. Successful loads keep refilling a single list
 * instance rather than building a new one.
 */
package com.company.project.presentation.screens.events

import androidx.lifecycle.MutableLiveData
import com.company.project.domain.intercator.GetEvents
import com.company.project.domain.intercator.GetEventsWithPagination
import com.company.project.model.Event
import com.company.project.presentation.base.BaseViewModel
import com.company.project.presentation.modelview.DataResponse
import com.company.project.presentation.modelview.ResponseState
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class EventsViewModel @Inject constructor(
        private val getEvents: GetEvents,
        private val getEventsWithPagination: GetEventsWithPagination
) : BaseViewModel() {

    /**
     * Observers read both the state and the event list from here; an ERROR value carries the
     * throwable and no data.
     */
    val response = MutableLiveData<DataResponse<ArrayList<Event>>>()
    /**
     * Page number sent in the use case parameters on each call.
     */
    var page = 1;

    fun getEvents() {
        // The subscription is added to compositeDisposable so it can be disposed together with the
        // view model's other work.
        compositeDisposable.add(
                getEventsWithPagination.execute(GetEventsWithPagination.Params(page)).subscribeBy(
                        onError = {
                            response.postValue(DataResponse(ResponseState.ERROR, null, it))
                        },
                        onSuccess = {
                            if (response.value?.data == null) {
                                // A success with no list yet (the first, or one after an error)
                                // creates the holder and its list; later successes reuse it.
                                response.value = DataResponse()
                                response.value?.data = ArrayList()
                            }
                            with(response.value?.data) {
                                // Clearing before adding replaces the list, so each success shows
                                // only the latest page instead of appending to the previous one.
                                this?.clear()
                                this?.addAll(it)
                                // A fresh DataResponse is posted so observers are notified, but it
                                // wraps the same list object that was just refilled.
                                response.postValue(DataResponse(ResponseState.SUCCESS, response.value?.data))
                            }
                        }
                )
        )
    }
}
