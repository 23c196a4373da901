// Replacement for the Google Calendar v3 API (www.googleapis.com/calendar/v3), which can't be reached here:
// only what the app's Calendar client calls, plus events insert/patch/delete to give it events. One calendar,
// "primary", kept in memory: events list (timeMin, orderBy=startTime with singleEvents, maxResults), events.watch
// creating channels, channels.stop removing them. Every call needs a bearer token (the GoogleAccountCredential
// stand-in sends one). Start: main below; the app reads its root URL from -Da2g.calendarUrl.
package servers

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.GZIPInputStream

class GoogleCalendarServer(port: Int = 0) {
    /** An event: a timed one has dateTime starts/ends (RFC 3339 with offset), an all-day one dates; an untitled one no summary. */
    class Event(val id: String, var summary: String?, var start: JsonObject, var end: JsonObject) {
        fun json() = JsonObject().apply {
            addProperty("kind", "calendar#event"); addProperty("id", id); addProperty("status", "confirmed")
            summary?.let { addProperty("summary", it) }; add("start", start.deepCopy()); add("end", end.deepCopy())
        }
    }

    /** A notification channel made by events.watch. */
    class Channel(val id: String, val resourceId: String, val address: String, val token: String?, val expiration: Long)

    val events = ConcurrentHashMap<String, Event>()
    val channels = ConcurrentHashMap<String, Channel>()
    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    /** The root URL, as the Calendar client's setRootUrl wants it (with the trailing slash). */
    val url get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/calendar/v3/") { ex ->
            try { handle(ex) } catch (e: Exception) { error(ex, 500, "$e") }
        }
    }

    fun start() = apply { server.start() }
    fun stop() = server.stop(0)

    /** Adds a timed event, as events.insert does. */
    fun addEvent(summary: String?, start: OffsetDateTime, end: OffsetDateTime, id: String = newId()): Event =
        Event(id, summary, time(start), time(end)).also { events[id] = it }

    /** Moves an event, as events.patch with new start and end does. */
    fun moveEvent(id: String, start: OffsetDateTime, end: OffsetDateTime) {
        val e = events.getValue(id)
        e.start = time(start); e.end = time(end)
    }

    private fun newId() = UUID.randomUUID().toString().replace("-", "")
    private fun time(t: OffsetDateTime) = JsonObject().apply { addProperty("dateTime", t.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)) }

    /** The instant an event starts or ends; an all-day date counts from midnight UTC. */
    private fun instant(t: JsonObject): OffsetDateTime =
        t.get("dateTime")?.asString?.let { OffsetDateTime.parse(it) }
            ?: LocalDate.parse(t.get("date").asString).atStartOfDay().atOffset(ZoneOffset.UTC)

    private fun handle(ex: HttpExchange) {
        val auth = ex.requestHeaders.getFirst("Authorization") ?: ""
        if (!auth.startsWith("Bearer ") || auth.length <= 7)
            return error(ex, 401, "Request is missing required authentication credential.")
        val path = ex.requestURI.path.removePrefix("/calendar/v3/").trimEnd('/')
        val query = (ex.requestURI.rawQuery ?: "").split('&').filter { it.contains('=') }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val parts = path.split('/')
        when {
            path == "channels/stop" && ex.requestMethod == "POST" -> {
                val body = body(ex)
                val ch = channels[body.get("id")?.asString ?: ""]
                if (ch == null || ch.resourceId != body.get("resourceId")?.asString)
                    return error(ex, 404, "Channel not found")
                channels.remove(ch.id)
                reply(ex, 204, null)
            }
            parts.size < 3 || parts[0] != "calendars" || parts[2] != "events" -> error(ex, 404, "Not Found")
            parts[1] != "primary" -> error(ex, 404, "Not Found")
            parts.size == 3 && ex.requestMethod == "GET" -> list(ex, query)
            parts.size == 3 && ex.requestMethod == "POST" -> {
                val body = body(ex)
                val e = Event(body.get("id")?.asString ?: newId(), body.get("summary")?.asString,
                    body.getAsJsonObject("start"), body.getAsJsonObject("end"))
                instant(e.start); instant(e.end)
                events[e.id] = e
                reply(ex, 200, e.json())
            }
            parts.size == 4 && parts[3] == "watch" && ex.requestMethod == "POST" -> watch(ex)
            parts.size == 4 -> {
                val e = events[parts[3]] ?: return error(ex, 404, "Not Found")
                when (ex.requestMethod) {
                    "GET" -> reply(ex, 200, e.json())
                    "PATCH", "PUT" -> {
                        val body = body(ex)
                        body.get("summary")?.let { e.summary = it.asString }
                        body.getAsJsonObject("start")?.let { instant(it); e.start = it }
                        body.getAsJsonObject("end")?.let { instant(it); e.end = it }
                        reply(ex, 200, e.json())
                    }
                    "DELETE" -> { events.remove(e.id); reply(ex, 204, null) }
                    else -> error(ex, 405, "Method not allowed")
                }
            }
            else -> error(ex, 404, "Not Found")
        }
    }

    /** events.list: events ending after timeMin, by start time when asked (only with singleEvents). */
    private fun list(ex: HttpExchange, query: Map<String, String>) {
        val orderBy = query["orderBy"]
        if (orderBy == "startTime" && query["singleEvents"] != "true")
            return error(ex, 400, "The requested ordering is not available for the particular query.")
        val timeMin = query["timeMin"]?.let { OffsetDateTime.parse(it) }
        val max = query["maxResults"]?.toInt() ?: 250
        var items = events.values.filter { timeMin == null || instant(it.end).isAfter(timeMin) }
        if (orderBy == "startTime") items = items.sortedBy { instant(it.start).toInstant() }
        val res = JsonObject().apply {
            addProperty("kind", "calendar#events"); addProperty("summary", "primary")
            add("items", gson.toJsonTree(items.take(max).map { it.json() }))
        }
        reply(ex, 200, res)
    }

    /** events.watch: a web_hook channel with a unique id; the answer carries its resourceId. */
    private fun watch(ex: HttpExchange) {
        val body = body(ex)
        val id = body.get("id")?.asString ?: ""
        val address = body.get("address")?.asString ?: ""
        if (id.isEmpty() || body.get("type")?.asString != "web_hook" || !address.startsWith("http"))
            return error(ex, 400, "Invalid channel")
        if (channels.containsKey(id)) return error(ex, 400, "Channel id not unique: $id")
        val exp = body.get("expiration")?.asString?.toLong() ?: (System.currentTimeMillis() + 7 * 24 * 3600 * 1000L)
        val ch = Channel(id, UUID.randomUUID().toString(), address, body.get("token")?.asString, exp)
        channels[id] = ch
        reply(ex, 200, JsonObject().apply {
            addProperty("kind", "api#channel"); addProperty("id", ch.id); addProperty("resourceId", ch.resourceId)
            addProperty("resourceUri", "${url}calendar/v3/calendars/primary/events?alt=json")
            ch.token?.let { addProperty("token", it) }; addProperty("expiration", ch.expiration.toString())
        })
    }

    /** The request's JSON; the Calendar client sends it gzip-encoded. */
    private fun body(ex: HttpExchange): JsonObject {
        val raw = if (ex.requestHeaders.getFirst("Content-Encoding") == "gzip") GZIPInputStream(ex.requestBody) else ex.requestBody
        return JsonParser.parseString(raw.readBytes().toString(Charsets.UTF_8).ifEmpty { "{}" }).asJsonObject
    }

    private fun error(ex: HttpExchange, code: Int, message: String) =
        reply(ex, code, JsonObject().apply {
            add("error", JsonObject().apply { addProperty("code", code); addProperty("message", message) })
        })

    private fun reply(ex: HttpExchange, code: Int, body: JsonObject?) = sendJson(ex, code, body)

    companion object {
        /** Starts the server on the port given (default 8093) until stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val s = GoogleCalendarServer(args.firstOrNull()?.toInt() ?: 8093).start()
            println("Google Calendar replacement at ${s.url} (run the app with -Da2g.calendarUrl=${s.url})")
        }
    }
}
