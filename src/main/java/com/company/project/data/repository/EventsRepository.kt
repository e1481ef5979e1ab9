/*
 * Fronts EventService for events, gates, event detail and token checks, mapping most responses
 * through EventMapper into app models inside RxJava Singles. Token checks wrap their arguments in
 * a CheckedTokenBody and return the service's CheckedTokenData unmapped. One method builds a fixed
 * in-memory list of twenty Event objects with no service call, returned as an ArrayList rather
 * than a Single. The class keeps no state beyond its two injected collaborators.
 */
package com.company.project.data.repository

import com.company.project.data.mapper.EventMapper
import com.company.project.data.model.CheckedTokenBody
import com.company.project.data.model.CheckedTokenData
import com.company.project.data.service.EventService
import com.company.project.model.Event
import com.company.project.model.EventDetail
import com.company.project.model.Gate
import com.company.project.util.toArrayList
import io.reactivex.Single
import javax.inject.Inject

class EventsRepository @Inject constructor(
    private val mapper: EventMapper,
    private val eventService: EventService
) {

    /**
     * Calls the service's getEvents overload with no page argument and maps the whole result with
     * mapEvents.
     */
    fun getEvents(): Single<List<Event>> =
        eventService.getEvents().map { mapper.mapEvents(it) }
    /**
     * Same service method with a page number; the page value is passed through unchanged and each
     * page is mapped on its own.
     */
    fun getEventsPagination(page:Int): Single<List<Event>> =
        eventService.getEvents(page).map { mapper.mapEvents(it) }
    /**
     * Gates come from a per-event call and are mapped by mapGates, not mapEvents.
     */
    fun getGates(eventId:Int): Single<List<Gate>> =
        eventService.getGates(eventId).map { mapper.mapGates(it) }


    /**
     * Loads one event by id and maps it into the fuller EventDetail model.
     */
    fun getEventById(id: Int): Single<EventDetail> =
        eventService.getEventById(id = id).map { mapper.mapEventDetail(it) }

/**
 * Posts a token check for one gate of an event; gateIsEntry is nullable and goes into the body as
 * is, so null reaches the service as null.
 */
fun checkedTokens(eventId:Int,token:String,gateId:Int,gateIsEntry:Boolean?): Single<CheckedTokenData> {
    val body = CheckedTokenBody(code_token=token,gateId=gateId,isEntry=gateIsEntry)
// The result has no mapper step, so callers get the data-layer CheckedTokenData.
return eventService.checked_tokens(eventId = eventId,body=body)
    }
    /**
     * Builds the same body and calls the same service method with the same arguments as
     * checkedTokens, so both send the same request.
     */
    fun checkedTokensTest(eventId:Int,token:String,gateId:Int,gateIsEntry:Boolean?): Single<CheckedTokenData> {
        val body = CheckedTokenBody(code_token=token,gateId=gateId,isEntry=gateIsEntry)
    return eventService.checked_tokens(eventId = eventId,body=body)
    }

    /**
     * Builds twenty Event objects in memory, each with isVip false and the same address, date and
     * place strings, and returns them without touching the service.
     */
    fun returnFakeInvites(page : Int): ArrayList<Event> {
        // Filled in the order of the add calls below, which is the order of the returned list.
        val fakeEvents : MutableList<Event> = mutableListOf()

        fakeEvents.add(Event(
            isVip = false,
            publicAddressLine="Test 1",
            id = 1,
            title = "Test name 1",date="Davno",
            place = "Budoucnost",
        )
        )
        fakeEvents.add(Event(
            isVip = false,
            publicAddressLine="Test 1",
            id = 2,
            title = "Test name 2",
            date = "Davno",
            place = "Budoucnost",
        )
        )
        // Ids repeat: only 1 and 2 occur across the twenty entries, so id does not single out an
        // entry in this list.
        fakeEvents.add(Event(
            isVip = false,
            publicAddressLine="Test 1",
            id = 1,
            title = "Test name 3",
            date = "Davno",
            place = "Budoucnost",
        )
        )
        fakeEvents.add(Event(
            isVip = false,
            publicAddressLine="Test 1",
            id = 1,
            title = "Test name 4",
            date = "Davno",
            place = "Budoucnost",
        )
        )
        fakeEvents.add(Event(
            isVip = false,
            publicAddressLine="Test 1",
            id = 1,
            title = "Test name 5",
            date = "Davno",
            place = "Budoucnost",
        )
        )
        fakeEvents.add(Event(
            isVip = false,
            publicAddressLine="Test 1",
            id = 1,
            title = "Test name 6",
            date = "Davno",
            place = "Budoucnost",
        )
        )
        fakeEvents.add(Event(
            isVip = false,
            publicAddressLine="Test 1",
            id = 1,
            title = "Test name 7",
            date = "Davno",
            place = "Budoucnost",

        )
        )
        // Titles are not all distinct either: this entry and the next share a title, and two later
        // entries both read Test name 10.
        fakeEvents.add(Event(
            isVip = false,
            publicAddressLine="Test 1",
            id = 1,
            title = "Test name ",
            date = "Davno",
            place = "Budoucnost",
        )
        )
        fakeEvents.add(Event(
            isVip = false,
            publicAddressLine="Test 1",
            id = 1,
            title = "Test name ",
            date = "Davno",
            place = "Budoucnost",
        )
        )
        fakeEvents.add(Event(
            isVip = false,
            publicAddressLine="Test 1",
            id = 1,
            title = "Test name 10",
            date = "Davno",
            place = "Budoucnost",
        )
        )
        fakeEvents.add(Event(
            isVip = false,
            publicAddressLine="Test 1",
            id = 1,
            title = "Test name 10",
            date = "Davno",
            place = "Budoucnost",
        )
        )
        // One of the two entries with id 2; the other is the second entry added.
        fakeEvents.add(Event(
            isVip = false,
            publicAddressLine="Test 1",
            id = 2,
            title = "Test name 12",
            date = "Davno",
            place = "Budoucnost",
        )
        )
        fakeEvents.add(Event(
            isVip = false,
            publicAddressLine="Test 1",
            id = 1,
            title = "Test name 13",
            date = "Davno",
            place = "Budoucnost",
        )
        )
        fakeEvents.add(Event(
            isVip = false,
            publicAddressLine="Test 1",
            id = 1,
            title = "Test name 14",
            date = "Davno",
            place = "Budoucnost",
        )
        )
        fakeEvents.add(Event(
            isVip = false,
            publicAddressLine="Test 1",
            id = 1,
            title = "Test name 15",
            date = "Davno",
            place = "Budoucnost",
        )
        )
        fakeEvents.add(Event(
            isVip = false,
            publicAddressLine="Test 1",
            id = 1,
            title = "Test name 16",
            date = "Davno",
            place = "Budoucnost",
        )
        )
        fakeEvents.add(Event(
            isVip = false,
            publicAddressLine="Test 1",
            id = 1,
            title = "Test name 17",
            date = "Davno",
            place = "Budoucnost",
        )
        )
        fakeEvents.add(Event(
            isVip = false,
            publicAddressLine="Test 1",
            id = 1,
            title = "Test name 18",
            date = "Davno",
            place = "Budoucnost",
        )
        )
        fakeEvents.add(Event(
            isVip = false,
            publicAddressLine="Test 1",
            id = 1,
            title = "Test name 19",
            date = "Davno",
            place = "Budoucnost",
        )
        )
        fakeEvents.add(Event(
            isVip = false,
            publicAddressLine="Test 1",
            id = 1,
            title = "Test name 20",
            date = "Davno",
            place = "Budoucnost",
        )
        )

        // Converts through the project's toArrayList extension so the declared ArrayList return
        // type is met.
        return (fakeEvents.toArrayList())
    }

}
