/*
 * Formats java.time dates and times as display strings for the alarm screens. Each date string
 * goes through fullStr, which picks a relative prefix and a short or medium format by year. The
 * time strings read env.is24Hour on every call to choose between a 24-hour and an AM/PM clock.
 */
package com.talrivia.a2g.models

import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.format.TextStyle
import java.util.Locale

fun ZonedDateTime.dateStr(): String {
    return toLocalDate().fullStr()
}

fun LocalDate.fullStr(wantT: Boolean = true, shortTomorrow: Boolean = false): String
{
    // With wantT, today gets "Today, " and tomorrow gets "Tomorrow, ", unless shortTomorrow is
    // set, which leaves tomorrow blank. Other dates get no prefix.
    var output = when (wantT) {
        true -> if(isEqual(LocalDate.now()))                                { "Today, " }
                    else if (isEqual(LocalDate.now().plusDays(1)))          { if (shortTomorrow) "" else "Tomorrow, " }
                    else                                                    { "" }
        false -> ""
    }

    val dayName = dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())
    // Dates in the current year use env.shortDateFormatter. Dates in other years use the locale's
    // medium style, so the year shows.
    if (year == LocalDate.now().year) {
        output += "$dayName, ${format(env.shortDateFormatter)}"
    } else {
        val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
        output += "$dayName, ${format(formatter)}"
    }

    return output
}

fun ZonedDateTime.shortDateStr(): String {
    return toLocalDate().fullStr(wantT = false)
}

fun LocalDate.shortStr(): String {
    return format(env.shortDateFormatter)
}

fun ZonedDateTime.timeFullStr(): String {
    var hour = hour
    val min = minute.toString().padStart(2, '0')
    val sec = second.toString().padStart(2, '0')
    if (env.is24Hour()) {
        return "${hour.toString().padStart(2, '0')}:$min:$sec"
    } else {
        val ampm = when (hour >= 12) {
            true -> " PM"
            false -> " AM"
        }
        // On the 12-hour clock, 0 becomes 12 AM, 12 stays 12 PM and 13 becomes 1 PM, so 23:05:09
        // shows as "11:05:09 PM".
        hour = when (hour) {
            0 -> 12
            in 1..12 -> hour
            else -> hour - 12
        }
        return "${hour.toString().padStart(2, '0')}:$min:$sec$ampm"
    }
}

fun ZonedDateTime.timeStr(): String {
    var hour = hour
    val min = minute.toString().padStart(2, '0')

    if (env.is24Hour()) {
        return "${hour.toString().padStart(2, '0')}:$min"
    } else {
        val ampm = when (hour >= 12) {
            true -> " PM"
            false -> " AM"
        }
        hour = when (hour) {
            0 -> 12
            in 1..12 -> hour
            else -> hour - 12
        }

        return "${hour.toString().padStart(2, '0')}:$min$ampm"
    }
}
