/*
 * Tests the invite rules through the real repository, use cases and InvitesViewModel, with
 * InviteService replaced by a reflection proxy. The proxy records each paged list request and
 * hands back a SingleSubject that the test answers later. Because answers wait until the test
 * releases them, the test can set the order in which pages arrive to check replacing, appending
 * and dropping stale pages. The other tests cover state label mapping, the API-to-model mapper
 * with a parcel round trip, a Filter parcel round trip and the company adapter search.
 */
package com.company.project.rules

import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import com.company.project.data.mapper.InviteDetailMapper
import com.company.project.data.mapper.InviteMapper
import com.company.project.data.model.InviteDetailData
import com.company.project.data.repository.InviteRepository
import com.company.project.data.service.InviteService
import com.company.project.domain.intercator.GetInvite
import com.company.project.domain.intercator.GetInviteStats
import com.company.project.domain.intercator.GetInviteWithPagination
import com.company.project.domain.intercator.UpdateInvite
import com.company.project.model.Company
import com.company.project.model.Filter
import com.company.project.model.Form
import com.company.project.model.InviteDetail
import com.company.project.model.InvitedPersonStats
import com.company.project.presentation.adapters.CompanyAdapter
import com.company.project.presentation.screens.invites.InvitesViewModel
import com.company.project.screens.inviteJson
import com.company.project.waitFor
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InviteRulesTest {
    /** The pending answer, the page and the state sent of every list request the view model makes. */
    private val pages = ArrayList<SingleSubject<List<InviteDetailData>>>()
    private val states = ArrayList<String?>()
    private val pageNumbers = ArrayList<Int>()
    /**
     * Dispatches on the method name. The paged list call records its page (argument 1) and state
     * (argument 7), statistics answer with zeros, and every other call never emits.
     */
    private val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(InviteService::class.java)) { _, method, args ->
        when (method.name) {
            "getInvitesByIdEventPaginate" -> SingleSubject.create<List<InviteDetailData>>().also {
                pages.add(it)
                pageNumbers.add(args[1] as Int)
                states.add(args[7] as String?)
            }
            "inviteStatistic" -> Single.just(InvitedPersonStats(0, 0))
            else -> Single.never<Any>()
        }
    } as InviteService
    private val repository = InviteRepository(InviteMapper(), InviteDetailMapper(), service)
    private val model = InvitesViewModel(GetInviteStats(repository), GetInviteWithPagination(repository), GetInvite(repository), UpdateInvite(repository))

    private fun data(json: String) = Gson().fromJson(json, InviteDetailData::class.java)

    /**
     * Null until the view model has published a list, so waitFor keeps polling.
     */
    private fun shown() = model.responseDataInvites.value?.data?.map { it.id }

    /**
     * Answers the request at this index with invites of the given ids, then waits until the shown
     * ids equal expected.
     */
    private fun answer(request: Int, ids: IntRange, expected: List<Int>) {
        pages[request].onSuccess(ids.map { data(inviteJson(it)) })
        waitFor { shown() == expected }
    }

    @Test
    fun stateLabelsAreSentAsTheirApiValues() {
        // Czech labels and API values both come out as API values; unknown and empty labels send
        // no state at all.
        val sent = listOf("Pozváno", "Potvrzeno", "Zamítnuto", "Ruční úprava", "invited", "confirmed", "rejected", "manual_updated", "Neznámý", "")
            .map { model.loadMore(0, Filter(state = it)); states.last() }
        assertEquals(listOf("invited", "confirmed", "rejected", "manual_updated", "invited", "confirmed", "rejected", "manual_updated", null, null), sent)
    }

    @Test
    fun pageOneReplacesTheListLaterPagesAppendAndAnswersFromBeforeARestartAreDropped() {
        model.loadMore(0, null)
        answer(0, 1..20, (1..20).toList())
        model.loadMore(1, null)
        answer(1, 21..40, (1..40).toList())
        // The page 3 request is still pending when loadMore(0) restarts, so its late answer must
        // not touch the list.
        model.loadMore(2, null)
        model.loadMore(0, null)
        answer(3, 1..20, (1..20).toList())
        pages[2].onSuccess(listOf(data(inviteJson(41))))
        // Drains the main looper, so a wrongly accepted late answer would already show in the next
        // step.
        shadowOf(Looper.getMainLooper()).idle()
        model.loadMore(1, null)
        answer(4, 21..40, (1..40).toList())
        // loadMore(n) sends page n + 1, so the five calls give 1, 2, 3, 1, 2.
        assertEquals(listOf(1, 2, 3, 1, 2), pageNumbers)
    }

    /**
     * Writes to a fresh parcel, rewinds it and reads back through the creator, so equality shows
     * that every field survives.
     */
    private fun <T : Parcelable> T.throughParcel(creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun theApiInviteMapsToTheModelAndSurvivesAParcel() {
        // The fixture JSON is extended with the remaining fields, including a form entry whose
        // value is null.
        val mapped = InviteDetailMapper().mapInvite(data(inviteJson(4, true, ""","can_read":false,"grade":"A","invited_person_id":104,""" +
            """"logo":"/l.png","publisher":"p@example.com","released_date":"19.06.2025","valid_days":["20.06.2025"],""" +
            """"accreditation_types":["VIP","Host"],"dynamic_form_data":[{"label":"Strava","value":"Vegan"},{"label":"Osob","value":null}],""" +
            """"note":"n","guest_note":"g"""")))
        val expected = InviteDetail(false, "host4@example.com", 7, "A", 4, 104, true, "Host 4", "/l.png", "60004", "p@example.com",
            "19.06.2025", "invited", "Firma 4", listOf("20.06.2025"), listOf("VIP", "Host"), listOf(Form("Strava", "Vegan"), Form("Osob", null)),
            "n", "g", "#4CAF50")
        assertEquals(expected, mapped)
        assertEquals(expected, expected.throughParcel(InviteDetail.CREATOR))

        // Only two fields are set, so the round trip must also carry the nulls.
        val sparse = InviteDetailMapper().mapInvite(data("""{"event_id":7,"is_released":false}"""))
        assertEquals(sparse, sparse.throughParcel(InviteDetail.CREATOR))
    }

    @Test
    fun aFilterSurvivesAParcel() {
        val filter = Filter("a", null, "c", "QR-1", "rejected", "e@example.com", "01.03.2025", null, Company(3, "ACME"))
        val parcel = Parcel.obtain()
        // writeParcelable stores the class name, so reading back also proves the lookup through
        // the class loader.
        parcel.writeParcelable(filter, 0)
        parcel.setDataPosition(0)
        assertEquals(filter, parcel.readParcelable<Filter>(Filter::class.java.classLoader))
    }

    @Test
    fun companySearchIgnoresCaseSkipsNamelessCompaniesAndEmptyRestoresAll() {
        val all = listOf(Company(1, "ACME s.r.o."), Company(2, "Beta Acme"), Company(3, null))
        val adapter = CompanyAdapter(all)
        // Each search replaces searchCompanies. The term x matches nothing, and the empty term
        // brings back all three companies, including the nameless one.
        val found = { term: String -> adapter.search(term); adapter.searchCompanies.map { it.id } }
        assertEquals(listOf(1, 2), found("aCmE"))
        assertEquals(listOf(2), found("BETA"))
        assertEquals(emptyList<Int>(), found("x"))
        assertEquals(listOf(1, 2, 3), found(""))
        assertEquals(3, adapter.itemCount)
    }
}
