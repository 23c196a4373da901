/*
 * Helpers for checking a JWT's expiry and for turning an alarm's newline-separated source id into
 * readable event times in a given zone. isExpired decodes the token payload and compares its exp
 * claim, in epoch seconds, with the current time. The alarm helpers split the id into three
 * fields, read the second and third as start and end epoch seconds, and format them with timeStr
 * and shortDateStr. They return an empty string when the id is empty or does not have exactly
 * three fields.
 */
package com.talrivia.a2g.models

import java.nio.charset.Charset
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Base64
import org.json.JSONObject

object Utils {
    // A token counts as expired when it is empty, malformed or its "exp" claim is not in the future
    fun isExpired(jwt: String): Boolean {
        if (jwt.isEmpty()) {
            return true
        }
        // A token without a dot gives a single part, so parts[1] throws and the catch reports the
        // token expired.
        val parts = jwt.split(".")
        try {
            val header = String(
                Base64.getUrlDecoder().decode(parts[0].toByteArray(charset("UTF-8"))),
                charset("UTF-8")
            )
            val payload = String(
                Base64.getUrlDecoder().decode(parts[1].toByteArray(charset("UTF-8"))),
                charset("UTF-8")
            )
            val jsonObject = JSONObject(payload)
            val exp = jsonObject.getString("exp")
            val expValue = exp.toLong()
            // exp is in seconds, so the current milliseconds are divided by 1000; an exp equal to
            // now counts as expired.
            return expValue <= System.currentTimeMillis() / 1000
        } catch (e: Exception) {
            return true
        }
    }

    fun alarmEventStart(srcId: String, tz: String): String {
        if (srcId.length == 0) {
            return ""
        }
        val parts = srcId.split('\n')
        var output = ""
        // A non-numeric field or an unknown zone id throws here and is not caught, so the
        // exception reaches the caller.
        if (parts.size == 3) {
            val start = ZonedDateTime.ofInstant(
                Instant.ofEpochMilli(parts[1].toLong() * 1000),
                ZoneId.of(tz)
            )
            output = "${start.timeStr()}, ${start.shortDateStr()}"
        }
        return output
    }

    fun alarmEventStartEnd(ringMills: Long, srcId : String, tz: String): String {
        if (srcId.length == 0) {
            return ""
        }
        val parts = srcId.split('\n')
        var output = ""
        if (parts.size == 3) {
            // ringMills is already in milliseconds, while the id fields are seconds and are
            // multiplied by 1000.
            val alarm = ZonedDateTime.ofInstant(
                Instant.ofEpochMilli(ringMills),
                ZoneId.of(tz)
            )
            val start = ZonedDateTime.ofInstant(
                Instant.ofEpochMilli(parts[1].toLong() * 1000),
                ZoneId.of(tz)
            )
            val end = ZonedDateTime.ofInstant(
                Instant.ofEpochMilli(parts[2].toLong() * 1000),
                ZoneId.of(tz)
            )

            // Days are compared as formatted strings, and a date is shown only where it differs
            // from the alarm's day; for example, with the alarm and start on one day and the end
            // on the next, the text is "start - end, endDate".
            output = if (alarm.shortDateStr() == start.shortDateStr() && alarm.shortDateStr() == end.shortDateStr()) {
                "${start.timeStr()} - ${end.timeStr()}"
            } else if (alarm.shortDateStr() == start.shortDateStr() && alarm.shortDateStr() != end.shortDateStr()) {
                "${start.timeStr()} - ${end.timeStr()}, ${end.shortDateStr()}"
            } else if (alarm.shortDateStr() != start.shortDateStr() && start.shortDateStr() == end.shortDateStr()) {
                "${start.timeStr()} - ${end.timeStr()}, ${start.shortDateStr()}"
            } else {
                "${start.timeStr()}, ${start.shortDateStr()} - ${end.timeStr()}, ${end.shortDateStr()}"
            }
        }
        return output
    }
}
