package com.talrivia.a2g.parts

/**
 * The four digits of a time as DigitalTimePicker shows them: the hour on a 24-hour clock, or on a
 * 12-hour clock (1 to 12) with amPm 0 for am and 1 for pm. hour is always 0 to 23.
 */
class TimeDigits(val hour: Int, val min: Int, private val is24: Boolean) {
    val amPm = if (hour < 12) 0 else 1
    private val shownHour = if (is24) hour else if (hour % 12 == 0) 12 else hour % 12
    val h1 = shownHour / 10
    val h2 = shownHour % 10
    val m1 = min / 10
    val m2 = min % 10

    // Digits allowed in field 1 to 4 (hour tens, hour units, minute tens, minute units).
    fun getRange(field: Int): IntRange = when (field) {
        1 -> if (is24) 0..2 else 0..1
        2 -> if (is24) (if (h1 == 2) 0..3 else 0..9) else (if (h1 == 1) 0..2 else 1..9)
        3 -> 0..5
        4 -> 0..9
        else -> IntRange.EMPTY
    }

    // The time with digit d put in field 1 to 4; field 5 sets am (d = -1) or pm (d = -2).
    fun getUpdated(d: Int, field: Int): TimeDigits {
        var h = shownHour
        var m = min
        var newAmPm = amPm
        when (field) {
            1 -> h = d * 10 + h2
            2 -> h = h1 * 10 + d
            3 -> m = d * 10 + m2
            4 -> m = m1 * 10 + d
            else -> newAmPm = if (d == -1) 0 else 1
        }
        h = if (is24) h.coerceIn(0, 23) else h.coerceIn(1, 12)
        return TimeDigits(if (is24) h else to24Hour(h, newAmPm), m, is24)
    }
}
