// Shared by the replacement servers in this folder: the JSON answer each of them sends.
package servers

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange

private val gson = Gson()

/** Answers with the body as JSON, or with no content when the body is null. */
internal fun sendJson(ex: HttpExchange, status: Int, body: Any?) {
    if (body == null) { ex.sendResponseHeaders(status, -1); ex.close(); return }
    val bytes = gson.toJson(body).toByteArray()
    ex.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
    ex.sendResponseHeaders(status, bytes.size.toLong())
    ex.responseBody.use { it.write(bytes) }
}
