/*
 * Loads one invite by invite and event id and toggles its released flag, each result going to its
 * own LiveData. Assigning inviteId triggers the load, but only when both ids are non-zero, so
 * eventId has to be set first. Subscriptions are collected and disposed in onCleared.
 */
package com.company.project.presentation.screens.invite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.company.project.domain.intercator.GetInviteById
import com.company.project.domain.intercator.UpdateInvite
import com.company.project.model.InviteDetail
import com.company.project.presentation.modelview.Response
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

class InviteDetailViewModel @Inject constructor(
    val getInviteById: GetInviteById,
    val updateInvite: UpdateInvite
) : ViewModel() {
    /**
     * Assigning this field loads nothing by itself; only the inviteId setter starts a fetch.
     */
    var eventId = 0
    var inviteId = 0
        set(value) {
            field = value
            // Example: eventId = 5, then inviteId = 12, loads invite 12. If inviteId is set while
            // eventId is still 0, nothing is loaded, and a later eventId assignment does not
            // retry.
            if (value != 0 && eventId != 0) {
                getInviteById()
            }
        }
    val responseInviteDetail = MutableLiveData<Response<InviteDetail>>()
    /**
     * Carries the invite returned by an update, kept apart from responseInviteDetail so an
     * observer can tell a toggle result from a fetch.
     */
    val responseUpdate = MutableLiveData<Response<InviteDetail>>()
    private val compositeDisposable = CompositeDisposable()

    /**
     * setValue requires these callbacks to run on the main thread.
     */
    fun getInviteById() {
        getInviteById.execute(GetInviteById.Params(inviteId, eventId))
            .subscribeBy(
                onError = {
                    responseInviteDetail.setValue(Response.failure(it))
                },
                onSuccess = {
                    Timber.d(it.toString())
                    responseInviteDetail.setValue(Response.success(it))
                }
            ).let {
                compositeDisposable.add(it)
            }
    }

    fun updateInvite(isReleased: Boolean) {
        // Params take eventId first here, the reverse of GetInviteById.Params.
        updateInvite.execute(UpdateInvite.Params(eventId, inviteId, isReleased))
            .subscribeBy(
                onError = {
                    responseUpdate.setValue(Response.failure(it))
                },
                onSuccess = {
                    responseUpdate.setValue(Response.success(it))
                }
            ).let {
                compositeDisposable.add(it)
            }
    }

    /**
     * Disposing here stops pending requests from writing into the LiveData after the view model is
     * gone.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
}
