package com.talrivia.a2g.models

val LOG_INFO = 1
val LOG_ERROR = 2
val LOG_SET = 3
val LOG_OFF = 4
val LOG_DELAYED = 5
val LOG_RANG = 6
val LOG_SNOOZED = 7
val LOG_DISMISSED = 8
val LOG_AUTO_DISMISSED = 9
val LOG_TZONE_CHANGE = 10
val LOG_RECORDING = 11

/**
 * Unknown type codes fall back to the number itself, so code 12 shows as "12".
 */
fun Log.detail() = if (type == LOG_INFO) "info $content"
    else if (type == LOG_ERROR) "error $content"
    else if (type == LOG_SET) "set ${ringMillsStr()}"
    else if (type == LOG_OFF) "turned off"
    else if (type == LOG_DELAYED) "delayed $content"
    else if (type == LOG_RANG) "rang"
    else if (type == LOG_SNOOZED) "snoozed"
    else if (type == LOG_DISMISSED) "dismissed"
    else if (type == LOG_AUTO_DISMISSED) "auto dismissed or cleared"
    else if (type == LOG_TZONE_CHANGE) "zone $content"
    else if (type == LOG_RECORDING) content
    else type.toString()

fun Log.ringMillsStr():String {
    // The stored value is milliseconds; dividing by 1000 gives the seconds the formatter takes.
    return env.tsToShortFullStr(ringMills / 1000)
}
