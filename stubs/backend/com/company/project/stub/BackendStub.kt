// Stand-in for the app's check-in backend, which cannot be had here. It is written from the app's
// Retrofit services (data/service/*.kt) and JSON classes (data/model, model): same paths, query and
// form names, snake_case JSON. All state lives in memory, loaded from a seed JSON file.
package com.company.project.stub

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.net.InetAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.text.Normalizer
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.zip.CRC32
import java.util.zip.Deflater

// ---- Seed / state. Every field has a default, so Gson builds them through the no-arg constructor.

class Seed(
    var users: List<User> = emptyList(),
    var companies: List<Company> = emptyList(),
    var events: List<Event> = emptyList()
)

class User(var email: String = "", var password: String = "")

class Company(var id: Int = 0, var name: String = "")

class Gate(
    var id: Int = 0,
    var name: String = "",
    var isPassageway: Boolean = false,
    var isSwitchingGate: Boolean = false
)

/** A ticket, QR ticket, card or RFID card (code = the card's UID in upper-case hex). */
class Pass(
    var id: Int = 0,
    var code: String = "",
    var name: String? = null,
    var accreditationType: String? = null,
    var checked: Boolean = false
)

class FormField(var label: String? = null, var value: String? = null)

class Invite(
    var id: Int = 0,
    var invitedPersonId: Int? = null,
    var firstName: String = "",
    var lastName: String = "",
    var email: String? = null,
    var phone: String? = null,
    var companyId: Int? = null,
    /** API values: invited, confirmed, rejected, manual_updated. */
    var status: String = "invited",
    var color: String? = null,
    /** The invitation's QR code. */
    var code: String = "",
    /** Code of the printed card of the invited person, if one was made. */
    var cardCode: String? = null,
    /** dd.MM.yyyy, what date_from / date_to filter on. */
    var invitedAt: String? = null,
    var grade: String? = null,
    var logo: String? = null,
    var validDays: List<String> = emptyList(),
    var accreditationTypes: List<String> = emptyList(),
    var dynamicFormData: List<FormField> = emptyList(),
    var note: String? = null,
    var guestNote: String? = null,
    var isReleased: Boolean = false,
    var publisher: String? = null,
    var releasedDate: String? = null,
    var checked: Boolean = false
)

class Accreditation(
    var id: Int = 0,
    var token: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var accreditationType: String? = null,
    var partner: String? = null,
    var pickupDeadline: String? = null,
    var deadlineText: String? = null,
    var isGuest: Boolean = false,
    var note: String? = null,
    var alert: String? = null,
    var logo: String? = null,
    var isReleased: Boolean = false,
    var released: String? = null,
    var publisher: String? = null,
    var releasedDate: String? = null,
    var checked: Boolean = false
)

class Event(
    var id: Int = 0,
    var name: String = "",
    var fullName: String? = null,
    var organizer: String? = null,
    var since: String? = null,
    var till: String? = null,
    var canUpdate: Boolean = true,
    var accreditationTypes: List<JsonObject> = emptyList(),
    var gates: List<Gate> = emptyList(),
    var tickets: List<Pass> = emptyList(),
    var qrTickets: List<Pass> = emptyList(),
    var cards: List<Pass> = emptyList(),
    var rfidCards: List<Pass> = emptyList(),
    var invitedPeople: List<Invite> = emptyList(),
    var accreditations: List<Accreditation> = emptyList()
)

private class HttpError(val code: Int, message: String) : Exception(message)

/** The backend's logic: one dispatcher answering every request from the in-memory state. */
class BackendStub(seedJson: String) : Dispatcher() {

    private val gson: Gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
    private val seed: Seed = gson.fromJson(seedJson, Seed::class.java)
    private val sessions = HashMap<String, String>() // token -> e-mail
    private val random = SecureRandom()

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse = try {
        route(request)
    } catch (e: HttpError) {
        json(e.code, errors(e.message ?: ""))
    }

    private fun route(req: RecordedRequest): MockResponse {
        val url: HttpUrl = req.requestUrl
        val method = req.method ?: "GET"
        val path = url.pathSegments().filter { it.isNotEmpty() }
        if (path.firstOrNull() != "api") {
            if (method == "GET" && path.lastOrNull()?.substringAfterLast('.')?.lowercase() in IMAGE_EXTENSIONS) {
                return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(PLACEHOLDER_PNG))
            }
            throw HttpError(404, "Nenalezeno")
        }
        val p = path.drop(1)

        if (p == listOf("sessions")) when (method) {
            "POST" -> return login(req)
            "DELETE" -> { sessions.remove(tokenOf(req)); return MockResponse().setResponseCode(204) }
        }
        val user = sessions[tokenOf(req)] ?: throw HttpError(401, "Nejste přihlášen.")

        if (method == "GET" && p == listOf("events")) return json(200, seed.events.map { eventRow(it) })
        if (method == "GET" && p == listOf("companies")) return json(200, seed.companies.map { mapOf("id" to it.id, "name" to it.name) })
        if (p.size < 2 || p[0] != "events") throw HttpError(404, "Nenalezeno")

        val event = seed.events.find { it.id.toString() == p[1] } ?: throw HttpError(404, "Událost nenalezena")
        val rest = p.drop(2)
        val q = { name: String -> url.queryParameter(name)?.takeIf { it.isNotEmpty() } }
        return when {
            method == "GET" && rest.isEmpty() -> json(200, eventDetail(event))
            method == "GET" && rest == listOf("gates") -> json(200, event.gates.map { gateJson(it) })
            method == "POST" && rest == listOf("checked_tokens") -> json(200, checkToken(event, bodyJson(req)))

            method == "GET" && rest == listOf("invited_people") ->
                json(200, page(filterInvites(event, q), q).map { inviteJson(event, it) })
            method == "GET" && rest == listOf("invited_people", "statistics") -> json(200, mapOf(
                "total_invite" to event.invitedPeople.size,
                "total_released_invite" to event.invitedPeople.count { it.isReleased }))
            rest.size == 2 && rest[0] == "invited_people" -> {
                val invite = event.invitedPeople.find { it.id.toString() == rest[1] } ?: throw HttpError(404, "Pozvánka nenalezena")
                when (method) {
                    "GET" -> json(200, inviteJson(event, invite))
                    "PUT" -> {
                        val released = bodyJson(req).getAsJsonObject("invited_person_card")?.get("is_released")
                            ?.takeIf { it.isJsonPrimitive }?.asBoolean ?: throw HttpError(422, "Chybí invited_person_card.is_released.")
                        invite.isReleased = released
                        invite.publisher = if (released) user else null
                        invite.releasedDate = if (released) now() else null
                        json(200, inviteJson(event, invite))
                    }
                    else -> throw HttpError(404, "Nenalezeno")
                }
            }

            method == "GET" && rest == listOf("accreditations") -> {
                val term = q("search")?.let { fold(it) }
                val found = event.accreditations.filter { a ->
                    term == null || listOf(a.firstName, a.lastName, "${a.firstName} ${a.lastName}", a.accreditationType, a.partner)
                        .any { it != null && fold(it).contains(term) }
                }
                json(200, page(found, q).map { accreditationJson(it) })
            }
            method == "GET" && rest == listOf("accreditations", "statistics") -> json(200, mapOf(
                "total_accreditations" to event.accreditations.size,
                "total_released_accreditations" to event.accreditations.count { it.isReleased }))
            method == "GET" && rest == listOf("accreditations", "check") -> {
                val token = q("token")?.trim()
                val a = event.accreditations.find { it.token.equals(token, ignoreCase = true) } ?: throw HttpError(404, "Kód nenalezen")
                if (a.alert.isNullOrEmpty() && !a.isReleased) release(a, true, user)
                json(200, accreditationJson(a))
            }
            method == "PUT" && rest.size == 2 && rest[0] == "accreditations" -> {
                val a = event.accreditations.find { it.id.toString() == rest[1] } ?: throw HttpError(404, "Akreditace nenalezena")
                val released = when (url.queryParameter("is_released")) {
                    "true" -> true
                    "false" -> false
                    else -> throw HttpError(422, "Chybí is_released.")
                }
                release(a, released, user)
                json(200, accreditationJson(a))
            }
            else -> throw HttpError(404, "Nenalezeno")
        }
    }

    // ---- Sessions

    private fun login(req: RecordedRequest): MockResponse {
        val form = req.body.readUtf8().split('&').filter { it.contains('=') }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        val email = form["email"]?.trim().orEmpty()
        val user = seed.users.find { it.email.equals(email, ignoreCase = true) && it.password == form["password"] }
            ?: throw HttpError(401, "Nesprávný e-mail nebo heslo.")
        val token = ByteArray(20).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
        sessions[token] = user.email
        return json(200, mapOf("token" to token, "email" to user.email))
    }

    private fun tokenOf(req: RecordedRequest): String? =
        req.getHeader("authorization")?.let { TOKEN_HEADER.find(it)?.groupValues?.get(1) }

    // ---- Check-in at a gate

    private fun checkToken(event: Event, body: JsonObject): Map<String, Any?> {
        val gateId = body.get("gate_id")?.takeIf { it.isJsonPrimitive }?.asInt
        if (event.gates.none { it.id == gateId }) return errors("Neznámá brána.")
        val code = body.get("code_token")?.takeIf { it.isJsonPrimitive }?.asString?.trim().orEmpty()
        if (code.isEmpty()) return errors("Zadejte kód.")
        val uid = code.uppercase().replace(Regex("[:\\s-]"), "")
        val same = { c: String? -> c != null && c.equals(code, ignoreCase = true) }

        val holder: Pair<String, Any> = event.tickets.find { same(it.code) }?.let { t ->
            t.checked = true
            "ticket" to mapOf("id" to t.id, "code_token" to t.code, "accreditation_type" to t.accreditationType)
        } ?: event.qrTickets.find { same(it.code) }?.let { t ->
            t.checked = true
            "qr_ticket" to mapOf("id" to t.id, "code_token" to t.code, "accreditation_type" to t.accreditationType)
        } ?: event.cards.find { same(it.code) }?.let { c ->
            c.checked = true
            "card" to mapOf("id" to c.id, "name" to c.name, "accreditation_type" to c.accreditationType)
        } ?: event.rfidCards.find { it.code.uppercase() == uid }?.let { c ->
            c.checked = true
            "card" to mapOf("id" to c.id, "name" to c.name, "accreditation_type" to c.accreditationType)
        } ?: event.invitedPeople.find { same(it.code) || same(it.cardCode) }?.let { i ->
            if (i.status == "rejected") return errors("Pozvánka byla zamítnuta.")
            i.checked = true
            if (same(i.cardCode)) "invited_person_card" to mapOf("id" to i.id, "first_name" to i.firstName,
                "last_name" to i.lastName, "accreditation_type" to i.accreditationTypes.firstOrNull())
            else "invited_person" to mapOf("id" to i.id, "name" to label(i), "accreditation_type" to i.accreditationTypes.firstOrNull())
        } ?: event.accreditations.find { same(it.token) }?.let { a ->
            if (!a.alert.isNullOrEmpty()) return errors(a.alert!!)
            a.checked = true
            "accreditation" to mapOf("first_name" to a.firstName, "last_name" to a.lastName, "accreditation_type" to a.accreditationType)
        } ?: return errors("Kód nebyl nalezen.")

        return mapOf(holder, "event" to counters(event))
    }

    // ---- JSON shapes (snake_case, as the app's Gson expects)

    private fun eventRow(e: Event) = mapOf("id" to e.id, "name" to e.name, "full_name" to e.fullName,
        "can_update" to e.canUpdate, "since" to e.since, "till" to e.till)

    private fun counters(e: Event) = linkedMapOf(
        "cards_checked" to e.cards.count { it.checked }, "cards_total" to e.cards.size,
        "qr_tickets_checked" to e.qrTickets.count { it.checked }, "qr_tickets_total" to e.qrTickets.size,
        "rfid_cards_checked" to e.rfidCards.count { it.checked }, "rfid_cards_total" to e.rfidCards.size,
        "tickets_checked" to e.tickets.count { it.checked }, "tickets_total" to e.tickets.size,
        "invited_people_checked" to e.invitedPeople.count { it.checked }, "invited_people_total" to e.invitedPeople.size)

    private fun eventDetail(e: Event): Map<String, Any?> = linkedMapOf<String, Any?>("id" to e.id, "name" to e.name,
        "full_name" to e.fullName, "organizer" to e.organizer, "from" to e.since, "to" to e.till, "can_update" to e.canUpdate,
        "accreditation_types" to e.accreditationTypes) + counters(e)

    private fun gateJson(g: Gate) = mapOf("id" to g.id, "name" to g.name,
        "is_passageway" to g.isPassageway, "is_switching_gate" to g.isSwitchingGate)

    private fun label(i: Invite) = "${i.firstName} ${i.lastName}".trim()

    private fun inviteJson(e: Event, i: Invite) = mapOf(
        "id" to i.id, "event_id" to e.id, "invited_person_id" to (i.invitedPersonId ?: i.id), "can_read" to true,
        "label" to label(i), "first_name" to i.firstName, "last_name" to i.lastName, "email" to i.email, "phone" to i.phone,
        "company" to seed.companies.find { it.id == i.companyId }?.name, "company_id" to i.companyId,
        "status" to i.status, "color" to (i.color ?: STATE_COLORS[i.status]), "qr" to i.code, "invited_at" to i.invitedAt,
        "grade" to i.grade, "logo" to i.logo, "valid_days" to i.validDays, "accreditation_types" to i.accreditationTypes,
        "dynamic_form_data" to i.dynamicFormData.map { mapOf("label" to it.label, "value" to it.value) },
        "note" to i.note, "guest_note" to i.guestNote,
        "is_released" to i.isReleased, "publisher" to i.publisher, "released_date" to i.releasedDate)

    private fun accreditationJson(a: Accreditation) = mapOf(
        "id" to a.id, "first_name" to a.firstName, "last_name" to a.lastName, "accreditation_type" to a.accreditationType,
        "partner" to a.partner, "has_pickup_deadline" to (a.pickupDeadline != null), "pickup_deadline" to a.pickupDeadline,
        "deadline_text" to a.deadlineText, "is_guest" to a.isGuest, "note" to a.note, "alert" to a.alert, "logo" to a.logo,
        "is_released" to a.isReleased, "released" to a.released, "publisher" to a.publisher, "released_date" to a.releasedDate)

    // ---- Rules

    private fun release(a: Accreditation, released: Boolean, user: String) {
        a.isReleased = released
        a.released = if (released) "Odbaveno" else null
        a.publisher = if (released) user else null
        a.releasedDate = if (released) now() else null
    }

    private fun filterInvites(e: Event, q: (String) -> String?): List<Invite> {
        val content = q("content")?.let { fold(it) }
        val from = q("date_from")?.let { date(it) }
        val to = q("date_to")?.let { date(it) }
        val companyId = q("company_id")?.let { it.toIntOrNull() ?: throw HttpError(400, "Neplatné company_id.") }
        val has = { value: String?, term: String? -> term == null || (value != null && fold(value).contains(fold(term))) }
        return e.invitedPeople.filter { i ->
            val company = seed.companies.find { it.id == i.companyId }?.name
            val day = i.invitedAt?.let { date(it) }
            (content == null || listOf(label(i), i.email, i.phone, company).any { it != null && fold(it).contains(content) }) &&
                has(i.firstName, q("first_name")) && has(i.lastName, q("last_name")) && has(i.email, q("email")) &&
                (q("state") == null || i.status == q("state")) &&
                (q("qr") == null || q("qr").equals(i.code, ignoreCase = true) || q("qr").equals(i.cardCode, ignoreCase = true)) &&
                (from == null || (day != null && !day.isBefore(from))) &&
                (to == null || (day != null && !day.isAfter(to))) &&
                (companyId == null || i.companyId == companyId)
        }
    }

    /** page is 1-based; without page the whole list is answered. */
    private fun <T> page(items: List<T>, q: (String) -> String?): List<T> {
        val page = q("page")?.let { it.toIntOrNull() ?: throw HttpError(400, "Neplatné číslo stránky.") } ?: return items
        val perPage = q("per_page")?.let { it.toIntOrNull() ?: throw HttpError(400, "Neplatné per_page.") } ?: 20
        if (page < 1 || perPage < 1) throw HttpError(400, "Neplatné stránkování.")
        return items.drop((page - 1) * perPage).take(perPage)
    }

    private fun date(text: String): LocalDate = try {
        LocalDate.parse(text.trim(), DAY)
    } catch (e: DateTimeParseException) {
        throw HttpError(400, "Neplatné datum: $text")
    }

    private fun now(): String = LocalDateTime.now().format(DAY_TIME)

    private fun fold(s: String) = Normalizer.normalize(s, Normalizer.Form.NFD).replace(MARKS, "").lowercase()

    private fun bodyJson(req: RecordedRequest): JsonObject = try {
        JsonParser.parseString(req.body.readUtf8()).takeIf { it.isJsonObject }?.asJsonObject
    } catch (e: RuntimeException) {
        null
    } ?: throw HttpError(400, "Neplatné tělo požadavku.")

    private fun errors(message: String) = mapOf("errors" to listOf(message))

    private fun json(code: Int, body: Any): MockResponse = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body))

    companion object {
        private val TOKEN_HEADER = Regex("Token\\s+token=\"?([^\"\\s]+)\"?")
        private val MARKS = Regex("\\p{M}+")
        private val DAY: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        private val DAY_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")
        private val IMAGE_EXTENSIONS = setOf("png", "jpg", "jpeg", "gif", "webp")
        private val STATE_COLORS = mapOf("invited" to "#2196F3", "confirmed" to "#4CAF50",
            "rejected" to "#F44336", "manual_updated" to "#FF9800")
        private val PLACEHOLDER_PNG: ByteArray by lazy { solidPng(64, 64, 0x9E, 0x9E, 0x9E) }

        /** The seed: the file named by system property `backend.seed`, else `seed.json` on the classpath. */
        fun loadSeed(path: String? = System.getProperty("backend.seed")): String =
            if (!path.isNullOrBlank()) File(path).readText()
            else BackendStub::class.java.classLoader?.getResourceAsStream("seed.json")?.use { it.readBytes().toString(Charsets.UTF_8) }
                ?: throw FileNotFoundException("seed.json is not on the classpath and -Dbackend.seed is not set")

        /** Starts the stand-in on localhost:[port]; shut it down with `server.shutdown()`. */
        fun start(port: Int = 8089, seedJson: String = loadSeed()): MockWebServer {
            val server = MockWebServer()
            server.setDispatcher(BackendStub(seedJson))
            server.start(InetAddress.getByName("localhost"), port)
            return server
        }

        /** A one-colour RGB PNG: signature, IHDR, one zlib IDAT (filter byte 0 per row), IEND. */
        private fun solidPng(width: Int, height: Int, r: Int, g: Int, b: Int): ByteArray {
            fun chunk(out: ByteArrayOutputStream, type: String, data: ByteArray) {
                val typed = type.toByteArray(Charsets.US_ASCII) + data
                out.write(int32(data.size))
                out.write(typed)
                out.write(int32(CRC32().apply { update(typed) }.value.toInt()))
            }
            val row = ByteArray(1 + width * 3).also { for (x in 0 until width) { it[1 + 3 * x] = r.toByte(); it[2 + 3 * x] = g.toByte(); it[3 + 3 * x] = b.toByte() } }
            val raw = ByteArrayOutputStream().apply { repeat(height) { write(row) } }.toByteArray()
            val deflater = Deflater().apply { setInput(raw); finish() }
            val zipped = ByteArrayOutputStream().apply {
                val buf = ByteArray(4096)
                while (!deflater.finished()) write(buf, 0, deflater.deflate(buf))
            }.toByteArray()
            deflater.end()
            val ihdr = int32(width) + int32(height) + byteArrayOf(8, 2, 0, 0, 0) // 8-bit, truecolour
            return ByteArrayOutputStream().apply {
                write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
                chunk(this, "IHDR", ihdr)
                chunk(this, "IDAT", zipped)
                chunk(this, "IEND", ByteArray(0))
            }.toByteArray()
        }

        private fun int32(v: Int) = byteArrayOf((v ushr 24).toByte(), (v ushr 16).toByte(), (v ushr 8).toByte(), v.toByte())
    }
}
