// Replacement for Microsoft Graph (https://graph.microsoft.com/, which can't be reached here): only the
// endpoints MicrosoftGraphApi names. It holds one calendar's events (given through addEvent/moveEvent/
// removeEvent, or a JSON file that main re-reads when it changes) and the change-notification
// subscriptions the app creates, renews and deletes. Every call needs an "Authorization: Bearer ..."
// header (the MSAL stand-in's token). Events are returned in UTC, as Graph does without a Prefer header.
// Start: see README (main below; the app reads its address from -Da2g.graphUrl).
package servers

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Serves a loopback HTTP imitation of Graph's calendar-event listing and subscription endpoints,
 * with events and subscriptions held in two in-memory maps that the test methods and the request
 * handlers share. The events file is re-read only when events are listed and its modification time
 * has changed, and each reload clears every event, including those added through addEvent. Unlike
 * Graph, it accepts any non-empty Bearer token without checking it. It understands only one
 * $filter form and one $orderby. It returns all events without paging. It never calls a
 * subscription's notificationUrl, neither to validate it on creation nor to report changes.
 */
class GraphServer(port: Int = 0, private val eventsFile: File? = null) {
    class Event(val id: String, var subject: String, var start: ZonedDateTime, var end: ZonedDateTime)
    class Subscription(
        val id: String, val changeType: String, val notificationUrl: String, val resource: String,
        var expirationDateTime: Instant, val clientState: String,
    )

    val events = ConcurrentHashMap<String, Event>()
    val subscriptions = ConcurrentHashMap<String, Subscription>()
    private var fileStamp = -1L
    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val url get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/v1.0/") { ex ->
            try { handle(ex) } catch (e: Exception) { error(ex, 500, "InternalServerError", "$e") }
        }
    }

    fun start() = apply { server.start() }
    fun stop() = server.stop(0)

    fun addEvent(subject: String, start: ZonedDateTime, end: ZonedDateTime, id: String = UUID.randomUUID().toString()) =
        Event(id, subject, start, end).also { events[id] = it }

    fun moveEvent(id: String, start: ZonedDateTime, end: ZonedDateTime) {
        events.getValue(id).apply { this.start = start; this.end = end }
    }

    fun removeEvent(id: String) = events.remove(id)

    /** The file holds [{"id", "subject", "start": {"dateTime", "timeZone"}, "end": {...}}, ...]. */
    private fun reloadFile() {
        val f = eventsFile ?: return
        if (f.lastModified() == fileStamp) return
        fileStamp = f.lastModified()
        events.clear()
        gson.fromJson(f.readText(), JsonArray::class.java).forEachIndexed { i, e ->
            val o = e.asJsonObject
            fun time(k: String) = o.getAsJsonObject(k).let {
                ZonedDateTime.of(LocalDateTime.parse(it.get("dateTime").asString), ZoneId.of(it.get("timeZone").asString))
            }
            addEvent(o.get("subject").asString, time("start"), time("end"), o.get("id")?.asString ?: "event-${i + 1}")
        }
    }

    private fun handle(ex: HttpExchange) {
        if (ex.requestHeaders.getFirst("Authorization")?.startsWith("Bearer ") != true ||
            ex.requestHeaders.getFirst("Authorization")!!.length <= "Bearer ".length
        ) return error(ex, 401, "InvalidAuthenticationToken", "Access token is empty.")
        val path = ex.requestURI.path.removePrefix("/v1.0/").trimEnd('/')
        val m = ex.requestMethod
        when {
            m == "GET" && path == "me/calendar/events" -> listEvents(ex)
            m == "POST" && path == "subscriptions" -> createSubscription(ex)
            m == "PATCH" && path.startsWith("subscriptions/") -> renewSubscription(ex, path.removePrefix("subscriptions/"))
            m == "DELETE" && path.startsWith("subscriptions/") -> {
                if (subscriptions.remove(path.removePrefix("subscriptions/")) == null)
                    return error(ex, 404, "ResourceNotFound", "The object was not found.")
                ex.sendResponseHeaders(204, -1)
                ex.close()
            }
            else -> error(ex, 400, "BadRequest", "Unsupported request $m ${ex.requestURI.path}")
        }
    }

    private fun query(ex: HttpExchange): Map<String, String> =
        (ex.requestURI.rawQuery ?: "").split('&').filter { it.contains('=') }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

    private fun eventJson(e: Event): Map<String, Any> {
        fun time(z: ZonedDateTime) = mapOf(
            "dateTime" to z.withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS")),
            "timeZone" to "UTC",
        )
        return mapOf("id" to e.id, "subject" to e.subject, "start" to time(e.start), "end" to time(e.end))
    }

    /** Supports the one filter form the app sends: start/dateTime ge '<date-time>'. */
    private fun listEvents(ex: HttpExchange) {
        reloadFile()
        val q = query(ex)
        var list = events.values.toList()
        q["\$filter"]?.let { f ->
            val r = Regex("""start/dateTime\s+ge\s+'([^']+)'""").matchEntire(f.trim())
                ?: return error(ex, 400, "BadRequest", "Invalid filter clause: $f")
            val from = parseTime(r.groupValues[1])
            list = list.filter { !it.start.toInstant().isBefore(from) }
        }
        when (q["\$orderby"]) {
            null -> {}
            "start/dateTime" -> list = list.sortedBy { it.start.toInstant() }
            else -> return error(ex, 400, "BadRequest", "Unsupported orderby ${q["\$orderby"]}")
        }
        reply(ex, 200, mapOf("value" to list.map { eventJson(it) }))
    }

    /** A time with an offset, or, as Graph reads one without, in UTC. */
    private fun parseTime(s: String): Instant =
        runCatching { OffsetDateTime.parse(s).toInstant() }.getOrElse { LocalDateTime.parse(s).toInstant(ZoneOffset.UTC) }

    private fun subscriptionJson(s: Subscription) = mapOf(
        "id" to s.id, "resource" to s.resource, "changeType" to s.changeType,
        "notificationUrl" to s.notificationUrl, "expirationDateTime" to s.expirationDateTime.toString(),
        "clientState" to s.clientState,
    )

    /** Outlook event subscriptions may last at most 10080 minutes; the expiry must be in the future. */
    private fun checkExpiry(ex: HttpExchange, exp: Instant): Boolean {
        val now = Instant.now()
        if (exp.isAfter(now) && !exp.isAfter(now.plusSeconds(10080 * 60))) return true
        error(ex, 400, "ExtensionError", "Subscription expiration can only be 10080 minutes in the future.")
        return false
    }

    private fun createSubscription(ex: HttpExchange) {
        val b = gson.fromJson(ex.requestBody.reader().readText(), JsonObject::class.java)
        val missing = listOf("changeType", "notificationUrl", "resource", "expirationDateTime").filter { b.get(it) == null }
        if (missing.isNotEmpty()) return error(ex, 400, "InvalidRequest", "Missing $missing")
        val exp = parseTime(b.get("expirationDateTime").asString)
        if (!checkExpiry(ex, exp)) return
        val s = Subscription(
            UUID.randomUUID().toString(), b.get("changeType").asString, b.get("notificationUrl").asString,
            b.get("resource").asString, exp, b.get("clientState")?.asString ?: "",
        )
        subscriptions[s.id] = s
        reply(ex, 201, subscriptionJson(s))
    }

    private fun renewSubscription(ex: HttpExchange, id: String) {
        val s = subscriptions[id] ?: return error(ex, 404, "ResourceNotFound", "The object was not found.")
        val b = gson.fromJson(ex.requestBody.reader().readText(), JsonObject::class.java)
        val exp = parseTime(b.get("expirationDateTime")?.asString ?: return error(ex, 400, "InvalidRequest", "Missing expirationDateTime"))
        if (!checkExpiry(ex, exp)) return
        s.expirationDateTime = exp
        reply(ex, 200, subscriptionJson(s))
    }

    private fun error(ex: HttpExchange, status: Int, code: String, message: String) =
        reply(ex, status, mapOf("error" to mapOf("code" to code, "message" to message)))

    private fun reply(ex: HttpExchange, status: Int, body: Any) = sendJson(ex, status, body)

    companion object {
        /** Arguments: port (default 8082), and a JSON file of events, re-read whenever it changes. */
        @JvmStatic
        fun main(args: Array<String>) {
            val s = GraphServer(args.getOrNull(0)?.toInt() ?: 8082, args.getOrNull(1)?.let { File(it) }).start()
            println("Graph replacement at ${s.url} (run the app with -Da2g.graphUrl=${s.url})")
        }
    }
}
