// Replacement for the app's own backend (the "https://app.example" of env.url), which can't be had:
// only the endpoints ApiService names. Accounts with PBKDF2-hashed passwords, HS256-signed tokens whose
// payload carries "id" (the e-mail), "guid" and "exp" (seconds), the account fields PATCH sets and GET
// returns, sign-out (revokes the token, stops the watches it names), delete and the push token. Kept in memory.
// Start: see README (main below; the app reads its address from -Da2g.serverUrl).
package servers

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * Port 0 lets the system pick a free port, which url reads back; tokenSeconds is how long tokens
 * from token() last, 2,592,000 s (30 days) by default.
 */
class AccountServer(port: Int = 0, private val tokenSeconds: Long = 30 * 24 * 3600L) {
    class Account(val email: String, val salt: ByteArray, val hash: ByteArray) {
        /**
         * A fresh guid for each Account object: if an e-mail is deleted and registered again, old
         * tokens carry the old guid and handle refuses them.
         */
        val guid = UUID.randomUUID().toString()
        /**
         * The only keys PATCH accepts; sign-in and GET both merge them into the top level of their
         * answers.
         */
        val fields = mutableMapOf("googleCalendarWatchId" to "", "googleCalendarWatchExp" to "",
            "msCalendarWatchId" to "", "msCalendarWatchExp" to "")
        /**
         * Set at sign-in when a push token is sent, or by /api/manage/pushToken; sign-out clears
         * it.
         */
        var pushToken = ""
        var os = ""
        var resetCode = ""
    }

    /**
     * Keyed by e-mail as register receives it; the signup route trims and lower-cases first, as
     * signin and forgot do before looking up.
     */
    val accounts = ConcurrentHashMap<String, Account>()
    /**
     * Revoked token strings, without the "Bearer " prefix; nothing removes them, so this set only
     * grows.
     */
    private val revoked = ConcurrentHashMap.newKeySet<String>()
    /**
     * A random key per instance, so tokens from an earlier run fail the signature check after a
     * restart.
     */
    private val key = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private val gson = Gson()
    /**
     * URL-safe Base64 without padding, as JWT parts use; sign encodes with it too, so claims can
     * compare encoded strings.
     */
    private val b64 = Base64.getUrlEncoder().withoutPadding()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val url get() = "http://127.0.0.1:${server.address.port}"

    init {
        // A malformed JSON body or any other exception in handle becomes HTTP 500 with the
        // exception text as its message.
        server.createContext("/api/") { ex ->
            try { handle(ex) } catch (e: Exception) { reply(ex, 500, mapOf("code" to 500, "message" to "$e")) }
        }
    }

    fun start() = apply { server.start() }
    fun stop() = server.stop(0)

    /**
     * The same password and salt always give the same 32 bytes (10,000 iterations, 256 bits),
     * which signin compares with MessageDigest.isEqual.
     */
    private fun hash(pwd: String, salt: ByteArray): ByteArray =
        SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            .generateSecret(PBEKeySpec(pwd.toCharArray(), salt, 10000, 256)).encoded

    private fun sign(data: String): String =
        b64.encodeToString(Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }.doFinal(data.toByteArray()))

    /** A new account, or null when the e-mail is taken. */
    fun register(email: String, pwd: String): Account? {
        val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val acc = Account(email, salt, hash(pwd, salt))
        // putIfAbsent checks and inserts in one atomic step, so of two concurrent registrations of
        // one e-mail only one gets an account.
        return if (accounts.putIfAbsent(email, acc) == null) acc else null
    }

    /** A signed token for the account; exp in seconds since the epoch. */
    fun token(acc: Account, exp: Long = System.currentTimeMillis() / 1000 + tokenSeconds): String {
        val head = b64.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val body = b64.encodeToString(gson.toJson(mapOf("id" to acc.email, "guid" to acc.guid, "exp" to exp)).toByteArray())
        // Three Base64url parts joined by dots; the signature covers "head.body" exactly as claims
        // recomputes it.
        return "$head.$body.${sign("$head.$body")}"
    }

    /** The claims of a valid, unexpired, unrevoked token, or null. */
    private fun claims(auth: String?): JsonObject? {
        // removePrefix leaves a token without "Bearer " unchanged, so both forms pass; a missing
        // header gives null.
        val jwt = auth?.removePrefix("Bearer ") ?: return null
        val parts = jwt.split(".")
        if (parts.size != 3 || revoked.contains(jwt)) return null
        // An altered header or payload changes the expected signature, and the bytes are compared
        // in constant time.
        if (!MessageDigest.isEqual(sign("${parts[0]}.${parts[1]}").toByteArray(), parts[2].toByteArray())) return null
        val c = runCatching { gson.fromJson(String(Base64.getUrlDecoder().decode(parts[1])), JsonObject::class.java) }.getOrNull()
        // exp is in seconds. For example, with exp 1000 a check at 999,900 ms (999 s) passes, but
        // one at 1,000,000 ms (1000 s) fails, because exp must be strictly later.
        return c?.takeIf { it.get("exp").asLong > System.currentTimeMillis() / 1000 }
    }

    /** The status of the last answer. */
    @Volatile var lastStatus = 0

    private fun reply(ex: HttpExchange, status: Int, body: Any) {
        println("${ex.requestMethod} ${ex.requestURI.path} -> $status")
        lastStatus = status
        sendJson(ex, status, body)
    }

    /**
     * The HTTP status defaults to 200, so the public routes report failures such as 404 or 409
     * only in the body's code.
     */
    private fun generic(ex: HttpExchange, code: Int, message: String, status: Int = 200) =
        reply(ex, status, mapOf("code" to code, "message" to message))

    private fun handle(ex: HttpExchange) {
        // A blank body becomes an empty object, so s() gives "" for every field.
        val req = ex.requestBody.use { String(it.readBytes()) }
            .let { if (it.isBlank()) JsonObject() else gson.fromJson(it, JsonObject::class.java) }
        // A missing or JSON-null field reads as "", which is why the checks below test for
        // emptiness.
        fun s(name: String) = req.get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""
        val path = ex.requestURI.path
        when ("${ex.requestMethod} $path") {
            "POST /api/signup" -> {
                val email = s("email").trim().lowercase()
                if (!email.contains("@") || s("pwd").isEmpty()) return generic(ex, 400, "E-mail and password are required")
                if (register(email, s("pwd")) == null) return generic(ex, 409, "$email is already registered")
                println("mail to $email: please confirm your e-mail address")
                return generic(ex, 200, "Account created")
            }
            "POST /api/signin" -> {
                val acc = accounts[s("email").trim().lowercase()] ?: return generic(ex, 404, "Unknown e-mail")
                if (!MessageDigest.isEqual(hash(s("pwd"), acc.salt), acc.hash)) return generic(ex, 401, "Wrong password")
                // The push token changes only when one is sent, and os is stored with it.
                if (s("pushToken").isNotEmpty()) { acc.pushToken = s("pushToken"); acc.os = s("os") }
                // The token travels in "message". For example,
                // {"code":200,"message":"<jwt>","guid":"…","googleCalendarWatchId":"",…}.
                return reply(ex, 200, mapOf("code" to 200, "message" to token(acc), "guid" to acc.guid) + acc.fields)
            }
            "POST /api/forgot" -> {
                val acc = accounts[s("email").trim().lowercase()] ?: return generic(ex, 404, "Unknown e-mail")
                // Each request replaces the earlier code.
                acc.resetCode = UUID.randomUUID().toString()
                println("mail to ${acc.email}: reset code ${acc.resetCode}")
                return generic(ex, 200, "Reset e-mail sent")
            }
        }
        // Public routes called with another method, for example GET /api/signin, also end here
        // with HTTP 404.
        if (!path.startsWith("/api/manage/")) return generic(ex, 404, "Not found", 404)
        val auth = ex.requestHeaders.getFirst("Authorization")
        val c = claims(auth) ?: return generic(ex, 401, "Invalid or expired token", 401)
        // The e-mail must exist and the guid must match, so a token from a deleted, re-registered
        // account gets 404.
        val acc = accounts[c.get("id").asString]?.takeIf { it.guid == c.get("guid").asString }
            ?: return generic(ex, 404, "Account not found", 404)
        when ("${ex.requestMethod} $path") {
            "POST /api/manage/pushToken" -> { acc.pushToken = s("token"); acc.os = s("os"); generic(ex, 200, "Saved") }
            "POST /api/manage/signout" -> {
                // The watches the device names stop with its sign-out.
                acc.fields.keys.filter { s(it).isNotEmpty() && s(it) == acc.fields[it] }.forEach { acc.fields[it] = "" }
                acc.pushToken = ""
                // auth is non-null here because claims returns claims only for a present header;
                // storing the bare token makes its next use get 401.
                revoked.add(auth!!.removePrefix("Bearer "))
                generic(ex, 200, "Signed out")
            }
            "GET /api/manage/account" -> reply(ex, 200, mapOf("guid" to acc.guid) + acc.fields)
            "PATCH /api/manage/account" -> {
                // Only the four watch fields can be set; a missing value stores "", which clears
                // the field.
                if (s("key") !in acc.fields) return generic(ex, 400, "Unknown field ${s("key")}", 400)
                acc.fields[s("key")] = s("value")
                generic(ex, 200, "Updated")
            }
            "DELETE /api/manage/account" -> { accounts.remove(acc.email); generic(ex, 200, "Account deleted") }
            else -> generic(ex, 404, "Not found", 404)
        }
    }
}

/**
 * The port comes from the first argument and defaults to 8080; an argument that is not a number
 * throws before the server starts.
 */
fun main(args: Array<String>) {
    val s = AccountServer(args.firstOrNull()?.toInt() ?: 8080).start()
    println("Account server at ${s.url} (run the app with -Da2g.serverUrl=${s.url})")
}
