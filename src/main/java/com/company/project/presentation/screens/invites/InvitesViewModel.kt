/*
 * Drives a paged invite list for one event. Setting eventId loads the current page, loadMore
 * fetches later pages, and each page's items are added to one ArrayList held in
 * responseDataInvites. Each successful page load or invite update also reloads the release stats.
 * Filter state labels are converted to API values before each list request. pageRequest tracks the
 * latest list subscription so that a first-page request can drop the previous one, and all
 * subscriptions are disposed in onCleared.
 */
package com.company.project.presentation.screens.invites

import androidx.lifecycle.MutableLiveData
import com.company.project.domain.intercator.GetInvite
import com.company.project.domain.intercator.GetInviteStats
import com.company.project.domain.intercator.GetInviteWithPagination
import com.company.project.domain.intercator.UpdateInvite
import com.company.project.model.Filter
import com.company.project.model.InviteDetail
import com.company.project.model.InvitedPersonStats
import com.company.project.model.ServiceItem
import com.company.project.presentation.base.BaseViewModel
import com.company.project.presentation.modelview.DataResponse
import com.company.project.presentation.modelview.Response
import com.company.project.presentation.modelview.ResponseState
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

class InvitesViewModel @Inject constructor(
    private val getInviteStats: GetInviteStats,
    private val getInviteWithPagination: GetInviteWithPagination,
    private val getInvite: GetInvite,
    val updateInvite: UpdateInvite
) : BaseViewModel() {

    /**
     * Any non-zero value loads with no filter and with whatever page loadMore last set, because
     * the page is not reset here.
     */
    var eventId = 0
        set(value) {
            field = value
            if (value != 0) {
                getInvites()
            }
        }

    val response = MutableLiveData<Response<List<ServiceItem>>>()
    val responseInvites = MutableLiveData<Response<List<InviteDetail>>>()
    /**
     * The Int is the row position passed to updateInvite, possibly null, so the observer can match
     * the result to a row.
     */
    val responseUpdate = MutableLiveData<Response<Pair<InviteDetail, Int?>>>()
    val responseInviteStats = MutableLiveData<Response<InvitedPersonStats>>()
    /**
     * On success, data holds the same ArrayList instance each time, changed in place rather than
     * replaced.
     */
    val responseDataInvites = MutableLiveData<DataResponse<ArrayList<InviteDetail>>>()
    /**
     * Set by loadMore. Page 1 replaces the accumulated list, and later pages append to it.
     */
    var page = 1

    /**
     * The list request in flight. A first-page request drops it, so an answer asked for before a
     * restart cannot land in the restarted list.
     */
    private var pageRequest: Disposable? = null

    /**
     * Called by the list's endless scroll listener with its page counter, which starts again at 0
     * after a reset; counter 0 loads page 1.
     */
    fun loadMore(listenerPage: Int, filter: Filter?) {
        // Example: counter 0 gives page 1 and counter 2 gives page 3.
        page = listenerPage + 1
        getInvites(filter)
    }

    /**
     * On success the stats are reloaded as well, since the released counts depend on this flag.
     */
    fun updateInvite(inviteId: Int, isReleased: Boolean, position: Int?) {
        updateInvite.execute(UpdateInvite.Params(eventId, inviteId, isReleased))
            .subscribeBy(
                onError = {
                    responseUpdate.setValue(Response.failure(it))
                },
                onSuccess = {
                    responseUpdate.setValue(Response.success(Pair(it, position)))
                    getInviteReleasedStats()
                }
            ).let {
                compositeDisposable.add(it)
            }
    }

    fun getInvites(filter: Filter? = null) {
        // A state that is already one of the API values passes unchanged, and a display label is
        // mapped. With a null filter nothing is assigned.
        if (!isFilterStateSelected(filter?.state)) {
            filter?.state = normalizeFilterState(filter?.state)
        }
        // CompositeDisposable.remove also disposes, so the earlier request's callbacks no longer
        // run.
        if (page == 1) pageRequest?.let { compositeDisposable.remove(it) }
        getInviteWithPagination
            .execute(GetInviteWithPagination.Params(eventId, page, filter))
            .subscribeBy(
                onSuccess = { list ->
                    getInviteReleasedStats()
                    Timber.i(list.toString())
                    if (responseDataInvites.value?.data == null) {
                        // The holder is created on a success with no list yet (the first, or one
                        // after an error). setValue here needs the main thread, while the result
                        // is published with postValue.
                        responseDataInvites.value = DataResponse<ArrayList<InviteDetail>>()
                        responseDataInvites.value?.data = ArrayList<InviteDetail>()
                    }
                    // the first page replaces the accumulated list
                    if (page == 1) {
                        // Clearing before addAll means a first-page answer holds only that page's
                        // items.
                        responseDataInvites.value?.data?.clear()
                    }
                    responseDataInvites.value?.data?.addAll(list)
                    responseDataInvites.postValue(
                        DataResponse(
                            ResponseState.SUCCESS,
                            responseDataInvites.value?.data
                        )
                    )
                },
                onError = { error ->
                    responseDataInvites.postValue(
                        DataResponse(
                            ResponseState.ERROR,
                            e = error
                        )
                    )
                }
            ).let {
                // Later pages also overwrite this field, so only the most recent list request can
                // be dropped by the next first-page load.
                pageRequest = it
                compositeDisposable.add(it)
            }
    }

    /**
     * Stats failures go to responseInviteStats only and leave the list state unchanged.
     */
    private fun getInviteReleasedStats() {
        getInviteStats.execute(GetInviteStats.Params(eventId))
            .subscribeBy(
                onError = {
                    responseInviteStats.setValue(Response.failure(it))
                },
                onSuccess = {
                    responseInviteStats.setValue(Response.success(it))
                }
            ).let {
                compositeDisposable.add(it)
            }
    }

    /**
     * Returns true only for the four API values. Null and display labels give false.
     */
    private fun isFilterStateSelected(state: String?): Boolean {
        return when (state) {
            "manual_updated", "confirmed", "rejected", "invited" -> true
            else -> false
        }
    }

    // maps the displayed state label to its API value
    private fun normalizeFilterState(state: String?): String? {
        // Any label not listed here becomes null, which removes the state from the filter before
        // the request.
        return when (state) {
            "Pozváno" -> "invited"
            "Potvrzeno" -> "confirmed"
            "Zamítnuto" -> "rejected"
            "Ruční úprava" -> "manual_updated"
            else -> null
        }
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
}
