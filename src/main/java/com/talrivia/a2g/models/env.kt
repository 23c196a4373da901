/*
 * Holds app-wide settings and formatting helpers in one singleton: the server address, an
 * in-memory log, the 24-hour flag and a locale-aware short date formatter. init must run before
 * formatting so that is24Hour and shortDateFormatter match the device; until then the flag is
 * false and the formatter is a MEDIUM localized date. The timestamp helpers turn epoch seconds
 * into the system zone and join strings from ZonedDateTime extensions such as dateStr and
 * timeFullStr. The alarm helpers turn comma-separated day strings into readable text, and
 * getFromToken reads one claim from a JWT payload.
 */
package com.talrivia.a2g.models

import android.content.Context
import android.text.format.DateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.FormatStyle
import java.time.format.TextStyle
import java.util.Base64
import java.util.Locale
import org.json.JSONObject

object env {
    // The app's server; the setting a2g.serverUrl (a Java system property) points it elsewhere.
    val url: String get() = System.getProperty("a2g.serverUrl") ?: "https://app.example"
    /**
     * Both getters read the system property on every access, so a later change to a2g.serverUrl is
     * seen here too.
     */
    val serverUrl: String get() = url
    /**
     * Within this object entries are only appended; log adds one per call as the date and time, a
     * newline, then the message.
     */
    val logs = mutableListOf<String>()
    /**
     * Starts false until init reads the device setting or set24Hour overrides it; is24Hour()
     * exposes it.
     */
    private var is24Hour = false;
    /**
     * initIntlDateAndTimeFormatters replaces this with a day-and-month pattern, so the MEDIUM
     * default applies only before that runs.
     */
    var shortDateFormatter: DateTimeFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
    var messageSource: String = ""

    /**
     * Call with a context before formatting anything: it reads the device's 24-hour setting and
     * then rebuilds the short date formatter for the current locale.
     */
    fun init(context: Context) {
        is24Hour = DateFormat.is24HourFormat(context)
        initIntlDateAndTimeFormatters()
    }

    /** Makes the short date formatter of the current locale. */
    fun initIntlDateAndTimeFormatters() {
        val df = DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)
        // Formats 31 December 2024 in the locale's SHORT style; 31 can never be a month, so a
        // leading "31" shows that the locale puts the day first.
        val txt = LocalDate.of(
            2024,
            12,
            31
        ).format(df) // probe whether the locale puts the day before the month
        // For example, a day-first locale gives "31/12/2024" and so "dd MMM", showing "05 Mar" in
        // English, while a month-first one gives "12/31/24" and so "MMM dd", showing "Mar 05".
        val fmt = if (txt.startsWith("31")) "dd MMM" else "MMM dd"
        // Uses Locale.getDefault() at call time, so after a locale change this must run again to
        // get new month names.
        shortDateFormatter = DateTimeFormatterBuilder()
            .appendPattern(fmt)
            .toFormatter(Locale.getDefault())
    }

    fun log(s: String) {
        val zd = ZonedDateTime.now()
        logs.add(zd.dateStr() + ", " + zd.timeFullStr() + "\n" + s)
    }

    /**
     * Expects an ISO zoned date-time: "2024-01-01T10:00:00+02:00" gives 1704096000. Empty text
     * gives 0, and other unparseable text throws DateTimeParseException.
     */
    fun timeStampTzToTs(timestampTz: String): Long { // to UTC epoch
        if (timestampTz.isEmpty()) return 0L
        return ZonedDateTime.parse(timestampTz).toEpochSecond()
    }

    /**
     * Always renders in UTC with a trailing Z whatever offset the value first had; 0 gives
     * "1970-01-01T00:00:00Z".
     */
    fun tsToTimeStampTz(ts: Long): String { // fr UTC epoch to ISO
        return Instant.ofEpochSecond(ts).atZone(ZoneOffset.UTC).format(DateTimeFormatter.ISO_INSTANT)
    }

    /**
     * Every tsTo* helper below takes epoch seconds, not milliseconds, and renders in the device's
     * current zone; they differ only in which pieces they join and in what order.
     */
    fun tsToStr(ts: Long): String {
        val zd = Instant.ofEpochSecond(ts).atZone(ZoneId.systemDefault())
        return zd.dateStr() + ", " + zd.timeFullStr()
    }

    fun tsToTimeStr(ts: Long): String {
        val zd = Instant.ofEpochSecond(ts).atZone(ZoneId.systemDefault())
        return zd.timeFullStr()
    }

    fun tsToShortDateStr(ts: Long): String {
        val zd = Instant.ofEpochSecond(ts).atZone(ZoneId.systemDefault())
        return zd.shortDateStr()
    }

    /**
     * Puts the time first and the full date second, the reverse of tsToStr.
     */
    fun tsToShortTimeFullStr(ts: Long): String {
        val zd = Instant.ofEpochSecond(ts).atZone(ZoneId.systemDefault())
        return zd.timeStr() + ", " + zd.dateStr()
    }

    fun tsToShortFullStr(ts: Long): String {
        val zd = Instant.ofEpochSecond(ts).atZone(ZoneId.systemDefault())
        return zd.timeStr() + ", " + zd.shortDateStr()
    }

    fun tsToShortDateFullStr(ts: Long): String {
        val zd = Instant.ofEpochSecond(ts).atZone(ZoneId.systemDefault())
        return zd.shortDateStr() + ", " + zd.timeFullStr()
    }

    fun tsToDateStr(ts: Long): String {
        val zd = Instant.ofEpochSecond(ts).atZone(ZoneId.systemDefault())
        return zd.dateStr()
    }

    /**
     * Reports the exception and only its direct cause, so deeper causes are left out; when a
     * message is null its line is omitted rather than printed.
     */
    fun exceptionToString(exception: Exception): String {
        return buildString {
            append("Exception: ${exception::class.simpleName}\n")
            exception.message?.let {
                append("Message: $it\n")
            }
            append("Stack Trace:\n")
            for (element in exception.stackTrace) {
                append("$element\n")
            }
            exception.cause?.let { cause ->
                append("Cause: ${cause::class.simpleName}\n")
                cause.message?.let {
                    append("Cause Message: $it\n")
                }
                append("Cause Stack Trace:\n")
                for (element in cause.stackTrace) {
                    append("$element\n")
                }
            }
        }
    }

    /**
     * days holds "date,count,periods,repeatType". Empty fields are dropped before counting, so
     * "a,,b,c" has only three parts and yields "". A non-integer repeat count throws
     * NumberFormatException.
     */
    fun getDate(days: String): String {
        val vs = days.split(',').filter { it.isNotEmpty() }
        if (vs.size != 4) return ""
        // Only the periods field is parsed here: "2024-05-01,1,0,d" has periods 0 and returns
        // "2024-05-01", and any nonzero periods gives "".
        val periods = vs[2].toInt()
        if (periods == 0)
            return vs[0]
        return ""
    }

    fun is24Hour(): Boolean {
        return is24Hour
    }

    fun set24Hour(is24Hour: Boolean) {
        this.is24Hour = is24Hour
    }

    /**
     * Any field count other than four returns the input unchanged. A one-off date uses
     * fullStr(true, true); a repeating one adds a second line from alarmRepeatStr, so
     * "2024-05-01,3,2,w" ends in "Repeats every 2 weeks, x3". The date must be ISO yyyy-MM-dd for
     * LocalDate.parse.
     */
    private fun alarmDateStr(days: String): String {
        val vs = days.split(',').filter { it.isNotEmpty() }
        if (vs.size != 4) return days
        val date = LocalDate.parse(vs[0])
        val count = vs[1].toInt()
        val periods = vs[2].toInt()
        val repeatType = vs[3]
        if (periods == 0) return date.fullStr(true, true)
        return date.fullStr() + "\n" + alarmRepeatStr(
            periods,
            repeatType,
            count
        )
    }

    /**
     * Each entry is the number m*100 + w*10 + d: the month (0 for every month), the week of the
     * month (9 for last) and the weekday from 1 for Monday. "193" gives "Last Wed in January" with
     * the month name in the default locale, and "25" gives "2nd Fri Monthly". Unlisted week or day
     * digits fall back to 1st and Mon, and a non-integer entry throws NumberFormatException.
     */
    private fun alarmDayOfWeekInMonStr(days: String): String {
        val vs = days.split(',').filter { it.isNotEmpty() }
        val res = mutableListOf<String>()
        for (it in vs) {
            val m = it.toInt() / 100
            val w = (it.toInt() % 100) / 10
            val d = it.toInt() % 10
            val wStr = when (w) {
                9 -> "Last"
                4 -> "4th"
                3 -> "3rd"
                2 -> "2nd"
                else -> "1st"
            }
            val dStr = when (d) {
                7 -> "Sun"
                6 -> "Sat"
                5 -> "Fri"
                4 -> "Thu"
                3 -> "Wed"
                2 -> "Tue"
                else -> "Mon"
            }
            if (m == 0) res.add("$wStr $dStr Monthly")
            else {
                // withMonth clamps the day to the month's length, so months 1 to 12 never throw; m
                // above 12 throws DateTimeException.
                val month = LocalDate.now().withMonth(m)
                res.add("$wStr $dStr in " + month.month.getDisplayName(
                    TextStyle.FULL,
                    Locale.getDefault()
                ))
            }
        }
        return res.joinToString("\n")
    }

    /**
     * daysType 2 reads a list of weekdays, 3 the month-week codes of alarmDayOfWeekInMonStr, and
     * any other value the date form of alarmDateStr. Empty days gives "" for every type.
     */
    fun alarmDaysStr(daysType: Int, days: String): String {
        if (days.isEmpty()) return ""
        return when (daysType) {
            2 -> {
                val vs = days.split(',').filter { it.isNotEmpty() }
                // A 0 anywhere means every day and wins over all other entries.
                if (vs.contains("0")) return "Everyday"
                // One or two days get long names ("1,3" gives "Every Monday, Every Wednesday");
                // three or more get short ones ("1,3,5" gives "Mon, Wed, Fri"). The digits are
                // replaced one at a time in the raw text, which holds because none of the inserted
                // names contains a digit.
                if (vs.size < 3)
                    days.replace("0,", "")
                        .replace("1", "Every Monday")
                        .replace("2", "Every Tuesday")
                        .replace("3", "Every Wednesday")
                        .replace("4", "Every Thursday")
                        .replace("5", "Every Friday")
                        .replace("6", "Every Saturday")
                        .replace("7", "Every Sunday")
                        .replace(",", ", ")
                else days.replace("0,", "")
                    .replace("1", "Mon")
                    .replace("2", "Tue")
                    .replace("3", "Wed")
                    .replace("4", "Thu")
                    .replace("5", "Fri")
                    .replace("6", "Sat")
                    .replace("7", "Sun")
                    .replace(",", ", ")
            }

            3 -> alarmDayOfWeekInMonStr(days)

            else -> alarmDateStr(days)
        }
    }

    /**
     * x is a repeat count shown as ", xN", and -1 means none: (3, "m", -1) gives "Repeats every 3
     * months" and (1, "w", 5) gives "Repeats weekly, x5". An unknown period type counts as days.
     */
    fun alarmRepeatStr(periods: Int, periodType: String, x: Int): String {
        val s = if (x == -1) "" else ", x$x"
        return when (periods) {
            0 -> "Does not repeat"
            1 -> when (periodType) {
                "d" -> "Repeats daily$s"
                "w" -> "Repeats weekly$s"
                "m" -> "Repeats monthly$s"
                "y" -> "Repeats yearly$s"
                else -> "Repeats daily$s"
            }

            else -> when (periodType) {
                "d" -> "Repeats every $periods days$s"
                "w" -> "Repeats every $periods weeks$s"
                "m" -> "Repeats every $periods months$s"
                "y" -> "Repeats every $periods years$s"
                else -> "Repeats every $periods days$s"
            }
        }
    }

    /**
     * Reads only the payload segment and returns the named claim as a string. An empty token,
     * fewer than two parts, bad base64url or JSON, or a missing claim all give "".
     */
    fun getFromToken(jwt: String, name: String): String {
        if (jwt.isEmpty()) return ""
        val parts = jwt.split(".") // 0 - header, 1 - payload, 2 - signature
        try {
            val charset = charset("UTF-8")
            val payload = String(Base64.getUrlDecoder().decode(parts[1].toByteArray(charset)), charset)
            val jsonObject = JSONObject(payload)
            return jsonObject.getString(name)
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * Wall-clock milliseconds, unlike the epoch seconds that the tsTo* helpers take.
     */
    fun nowMills() = System.currentTimeMillis()

    /**
     * Takes today's date in the device zone but reads its midnight as UTC, so the result is always
     * a multiple of 86400000; 2024-01-01 gives 1704067200000.
     */
    fun todayMillsInUtc(): Long {
        val today = LocalDate.now()
        return LocalDateTime.of(today.year, today.month, today.dayOfMonth, 0,
            0
        ).toEpochSecond(ZoneOffset.UTC) * 1000
    }
}
