/*
 * Runs an accreditation screen for one event. It loads pages of accreditations, optionally
 * filtered by a search term, changes an accreditation's released state and checks a token. After
 * each successful call it refreshes the release stats. Results go out through the LiveData fields,
 * and each Rx subscription is added to the inherited compositeDisposable. The later calls read
 * eventId and page, so eventId should be set before the other methods are used.
 */
package com.company.project.presentation.screens.accreditations

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.company.project.domain.CheckedTokenAccreditation
import com.company.project.domain.intercator.GetAccreditationStats
import com.company.project.domain.intercator.GetAccreditations
import com.company.project.domain.intercator.SearchAccreditations
import com.company.project.domain.intercator.SearchPaginationAccreditations
import com.company.project.domain.intercator.UpdateAccreditationUC
import com.company.project.domain.intercator.UpdateInvite
import com.company.project.model.Accreditation
import com.company.project.model.AccreditationsStats
import com.company.project.model.ServiceItem
import com.company.project.presentation.base.BaseViewModel
import com.company.project.presentation.modelview.DataResponse
import com.company.project.presentation.modelview.Response
import com.company.project.presentation.modelview.ResponseState
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class AccreditationsViewModel @Inject constructor(
    private val getTokenAccreditation: CheckedTokenAccreditation,
    private val getAccreditationStats: GetAccreditationStats,
    private val getAccreditations: GetAccreditations,
    private val updateAccreditation: UpdateAccreditationUC,
    private val searchAccreditations: SearchAccreditations,
    private val searchPaginationAccreditations: SearchPaginationAccreditations,
    val updateInvite: UpdateInvite
) : BaseViewModel() {
    /**
     * Zero counts as unset and loads nothing. Any nonzero value, even the same one again, reloads
     * the current page with no search term.
     */
    var eventId: Int = 0
        set(value) {
            field = value
            if(value != 0 )
                searchPaginationAccreditation()
        }


    /**
     * Only the loading state is ever written here, when a page request subscribes; this class
     * never sets a success or failure on it.
     */
    val response = MutableLiveData<Response<List<ServiceItem>>>()
    /**
     * Holds the list built up across pages; each success posts a new wrapper around the same list.
     */
    val responseAccreditations = MutableLiveData<DataResponse<ArrayList<Accreditation>>>()
    /**
     * The pair holds the updated accreditation and the caller's list position, which may be null.
     */
    val responseUpdate = MutableLiveData<Response<Pair<Accreditation,Int?>>>()
    val responseAccreditationStats = MutableLiveData<Response<AccreditationsStats>>()
    val responseCheckedToken = MutableLiveData<Response<Accreditation>>()

    /**
     * Read by searchPaginationAccreditation: a value of 1 replaces the list, and higher values
     * append to it.
     */
    var page = 1

    /**
     * The last page request of the list; the activity copies it for the next one.
     */
    var params = Params()

    data class Params(val id: Int = 0, val page: Int = 1, val search: String? = null, val itemsPerPage: Int = 20)

    /**
     * Only the page and search term of the given Params reach the query; the event comes from
     * eventId.
     */
    fun getAccreditations(params: Params) {
        this.params = params
        page = params.page
        searchPaginationAccreditation(params.search)
    }

    /**
     * On success the result is emitted first and the stats are refreshed after.
     */
    fun updateAccreditation(accreditationId:Int,isReleased:Boolean,position:Int?){
        val params = UpdateAccreditationUC.Params(eventId,accreditationId,isReleased)
        compositeDisposable.add(
            updateAccreditation.execute(params)
                .subscribeBy(
                    onError = { responseUpdate.value = Response.failure(it) },
                    onSuccess = {
                        Log.d("DATA",it.toString())
                        responseUpdate.value = Response.success(Pair(it,position))
                        getAccreditationReleasedStats()
                    }
                )
        )
    }

    /**
     * For example, page 1 returning 20 items gives a list of 20; page 2 returning 5 more gives 25.
     * An error posts null data, so the next success starts a new list.
     */
    fun searchPaginationAccreditation(searchTerm: String? = null) {
        compositeDisposable.add(
            searchPaginationAccreditations.execute(SearchPaginationAccreditations.Params(eventId,page,searchTerm))
                .doOnSubscribe { response.value = Response.loading(true) }
                .subscribeBy(
                    onError = { responseAccreditations.postValue(DataResponse(ResponseState.ERROR, null, it))},
                    onSuccess = {
                        getAccreditationReleasedStats()

                        if (responseAccreditations.value?.data == null) {
                            // Created on a success with no list yet (the first, or one after an
                            // error). Later results clear or extend this same list in place
                            // before it is posted again.
                            responseAccreditations.value = DataResponse()
                            responseAccreditations.value?.data = ArrayList()
                        }

                        if (page == 1)
                            responseAccreditations.value?.data?.clear()
                        responseAccreditations.value?.data?.addAll(it)

                        responseAccreditations.postValue(DataResponse(ResponseState.SUCCESS, responseAccreditations.value?.data))
                    }
                )
        )
    }

    /**
     * The token is checked within the current eventId. A success also refreshes the stats, the
     * same as an update does.
     */
    fun tokenCheckedAccreditation(token:String){
        val params = CheckedTokenAccreditation.Params(eventId,token)
        compositeDisposable.add(
            getTokenAccreditation.execute(params)
                .subscribeBy(
                    onError = { responseCheckedToken.value = Response.failure(it) },
                    onSuccess = {
                        responseCheckedToken.value = Response.success(it)
                        getAccreditationReleasedStats()
                    }
                )
        )
    }


    /**
     * Called after each successful page load, update or token check, so the stats follow every
     * change made through this class.
     */
    private fun getAccreditationReleasedStats() {
        compositeDisposable.add(
            getAccreditationStats.execute(GetAccreditationStats.Params(eventId))
                .subscribeBy(
                    onError = { responseAccreditationStats.value = Response.failure(it) },
                    onSuccess = {
                        responseAccreditationStats.value = Response.success(it)
                    }
                )
        )
    }

    /**
     * Only adds a log line to the base class cleanup.
     */
    override fun onCleared() {
        super.onCleared()
        Log.d("onClear", "onCleared")
    }

}
