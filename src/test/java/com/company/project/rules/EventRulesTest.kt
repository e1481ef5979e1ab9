/*
 * Tests three event rules: the detail screen decoding NFC text records into its token field,
 * EventMapper copying events and gates, and GetEventById combining the event call and the gates
 * call through EventsRepository over a fake EventService that records every call.
 */
package com.company.project.rules

import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.widget.TextView
import com.company.project.R
import com.company.project.data.mapper.EventMapper
import com.company.project.data.model.CheckedTokenBody
import com.company.project.data.model.EventData
import com.company.project.data.model.EventDetailData
import com.company.project.data.model.GateData
import com.company.project.data.repository.EventsRepository
import com.company.project.data.service.EventService
import com.company.project.domain.intercator.GetEventById
import com.company.project.model.AccreditationType
import com.company.project.model.Event
import com.company.project.model.EventDetail
import com.company.project.model.Gate
import com.company.project.presentation.screens.service.EventDetailActivity
import io.reactivex.Single
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventRulesTest {

    @Test
    fun ndefTextRecordsDecodeByTheirStatusByte() {
        // No event id: the screen loads nothing and only reads tags.
        val controller = Robolectric.buildActivity(EventDetailActivity::class.java).setup()
        // Builds an NDEF Text record from a status byte, the language code and then the text; with
        // status 0x05 and "cs-CZ", six header bytes come before the UTF-8 text.
        fun read(status: Int, language: String, text: ByteArray): String {
            val payload = byteArrayOf(status.toByte()) + language.toByteArray() + text
            val record = NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_TEXT, ByteArray(0), payload)
            // The record reaches the running activity through newIntent as an
            // ACTION_NDEF_DISCOVERED intent, and the decoded text is then read from edit_token.
            controller.newIntent(Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, arrayOf(NdefMessage(record))))
            return controller.get().findViewById<TextView>(R.id.edit_token).text.toString()
        }
        // Low six bits: length of the language code; high bit: UTF-16 instead of UTF-8.
        assertEquals("Kód č. 7", read(0x05, "cs-CZ", "Kód č. 7".toByteArray(Charsets.UTF_8)))
        // 0x80 or 0x02 is 0x82: the high bit for UTF-16 and a length of 2 for "cs".
        // Charsets.UTF_16 also writes a byte-order mark, yet the plain string is still expected
        // back.
        assertEquals("Kód č. 7", read(0x80 or 0x02, "cs", "Kód č. 7".toByteArray(Charsets.UTF_16)))
    }

    @Test
    fun eventMapperCopiesEveryFieldInPlace() {
        val mapper = EventMapper()
        // Every value in the data is distinct, so a field copied into the wrong position would
        // fail the assertion.
        assertEquals(
            listOf(Event(true, "Letní festival", 3, "Festival", "2024-06-01", "2024-06-03")),
            mapper.mapEvents(listOf(EventData(true, "Letní festival", 3, "Festival", "2024-06-01", "2024-06-03")))
        )
        // The two gates have opposite Boolean pairs, so a swap of is_passageway and
        // is_switching_gate would show.
        assertEquals(
            listOf(Gate(5, true, false, "Hlavní"), Gate(6, false, true, "Boční")),
            mapper.mapGates(listOf(GateData(5, true, false, "Hlavní"), GateData(6, false, true, "Boční")))
        )
    }

    /**
     * types reaches EventDetail through the event data, while the gates come only from the
     * separate gates call.
     */
    private val types = listOf(AccreditationType(1, "red", "vip", "all", "VIP", 2, 10, true))
    private val gates = listOf(GateData(5, false, true, "Hlavní"))

    /** An EventService answering event [id] from the given Singles, recording the ids asked for. */
    private class Service(val event: Single<EventDetailData>, val gates: Single<List<GateData>>) : EventService {
        // An entry is added when the repository calls the method, not when the Single is
        // subscribed.
        val asked = ArrayList<String>()
        // These three calls lie outside the tested path and throw if they are reached.
        override fun getEvents(): Single<List<EventData>> = throw UnsupportedOperationException()
        override fun getEvents(page: Int): Single<List<EventData>> = throw UnsupportedOperationException()
        override fun getEventById(id: Int) = event.also { asked += "event $id" }
        override fun getGates(eventId: Int) = gates.also { asked += "gates $eventId" }
        override fun checked_tokens(eventId: Int, body: CheckedTokenBody): Single<com.company.project.data.model.CheckedTokenData> =
            throw UnsupportedOperationException()
    }

    /**
     * Calls buildUseCaseObservable directly, skipping the IO and main-thread schedulers that
     * execute adds, so the test does not wait on other schedulers.
     */
    private fun load(service: Service) = GetEventById(EventsRepository(EventMapper(), service))
        .buildUseCaseObservable(GetEventById.Params(7))

    @Test
    fun eventWithGatesCopiesTheEventAndTakesTheGatesFromTheirCall() {
        // EventDetailData has no slot for gates; in the expected EventDetail, the mapped gates sit
        // between invited_people_checked (12) and accreditation_types.
        val data = EventDetailData(7, true, 2, 3, "od", "do", "Celé jméno", "Jméno", "Pořadatel",
            4, 5, 6, 8, 9, 10, 11, 12, types)
        val service = Service(Single.just(data), Single.just(gates))

        assertEquals(
            EventDetail(7, true, 2, 3, "od", "do", "Celé jméno", "Jméno", "Pořadatel",
                4, 5, 6, 8, 9, 10, 11, 12, listOf(Gate(5, false, true, "Hlavní")), types),
            load(service).blockingGet()
        )
        // The repository asks for the event first and then for the gates, once each and both with
        // id 7.
        assertEquals(listOf("event 7", "gates 7"), service.asked)
    }

    @Test
    fun eventWithGatesFailsWhenEitherCallFails() {
        val failure = IOException("offline")
        val data = EventDetailData(7, null, null, null, null, null, null, "Jméno", null,
            null, null, null, null, null, null, null, null, null)
        // Whichever call fails on its own, the result must end with that same exception and emit
        // no value.
        load(Service(Single.error(failure), Single.just(gates))).test().assertNoValues().assertError(failure)
        load(Service(Single.just(data), Single.error(failure))).test().assertNoValues().assertError(failure)
    }
}
