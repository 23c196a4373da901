/*
 * Room entity for a stored alarm, plus extension functions that turn its fields into display text
 * and check its schedule data. ringMills is an epoch-millisecond ring time read in the alarm's tz
 * zone, where 0 means none. Day and event text come from env and Utils.
 */
package com.talrivia.a2g.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

@Entity
data class Alarm(
    @PrimaryKey(autoGenerate = true)
    var id:Int,
    var gid: String,
    var hour: Int,
    var min: Int,
    var tz: String,
    val name: String,
    val notes: String,
    val daysType: Int,
    var days: String,
    val sound: String,
    val volume: Int,
    val vibration: Boolean,
    val timeoutMin: Int,
    var sameLocal: Boolean,
    var ringMills: Long,
    var disabled:Boolean,
    val srcType: Int,
    val srcId:String
)

/**
 * In 12-hour mode, hour 0 shows as 12 AM, hour 12 as 12 PM, and hour 13 with min 5 as 01:05 PM.
 */
fun Alarm.dispTime () : String {
    if (env.is24Hour())
        return hour.toString().padStart(2, '0') + ":" + min.toString().padStart(2, '0')
    val hr = if (hour == 0) 12 else if (hour > 12) hour - 12 else hour
    val amPm = if (hour >= 12) " PM" else " AM"
    return hr.toString().padStart(2, '0') + ":" + min.toString().padStart(2, '0') + amPm
}
fun Alarm.dispDays() : String {
    return env.alarmDaysStr(daysType, days)
}
/**
 * If sound contains a tab, the text after the first tab is the shown name; otherwise the whole
 * string goes to sounds.getTitle. A volume of 0 or less adds no percentage.
 */
fun Alarm.soundViewName() : String {
    val list = sound.split('\t')
    val v = if (this.volume > 0) " ${this.volume}% " else ""
    val vib = if (this.vibration) " with Vibration" else ""
    return if (list.size > 1) {
        list[1] + "$v${vib}"
    } else {
        sounds.getTitle(sound) + "$v${vib}"
    }
}

fun Alarm.timeoutMinStr(): String {
    val mins = if (this.timeoutMin <= 1) "minute" else "minutes"
    return "Auto dismiss after ${this.timeoutMin} $mins"
}
fun Alarm.ringTimeStr(): String {
    // Zero means no ring time, so this returns empty text rather than formatting the epoch.
    if (this.ringMills == 0L)
        return ""
    val ring = ZonedDateTime.ofInstant(Instant.ofEpochMilli(this.ringMills), ZoneId.of(this.tz))
    return ring.timeStr() + ", " + ring.dateStr()
}

fun Alarm.notifTitle() : String {
    return if (this.name.isNotEmpty())
        this.name
    else
        "Alarm 2G"
}
fun Alarm.eventStartEndTime() : String {
    return Utils.alarmEventStartEnd(this.ringMills, this.srcId, this.tz)
}

/**
 * Any daysType other than 1 repeats. Type 1 needs exactly four non-empty comma parts, and repeats
 * only when the third part is above zero.
 */
fun Alarm.isRepeating() : Boolean {
    if (daysType != 1)
        return true
    val items = days.split(',').filter { item -> item.isNotEmpty() }
    if (items.size != 4)
        return false
    val (startDate, count, periods, periodType) = items
    // These parse results are discarded. A bad date or count throws instead of returning false.
    LocalDate.parse(startDate)
    count.toInt()
    val nPeriods = periods.toInt()
    return nPeriods > 0
}

/**
 * The result shows at most two units, e.g. 90061 seconds left gives "1 day 1 hour". A ring time
 * equal to now gives less than 1 minute.
 */
fun Alarm.inTimeStr(nowMills: Long) : String {
    if (this.ringMills < nowMills)
        return "expired"

    val totalSecs = (this.ringMills - nowMills)/1000
    val dd = totalSecs / (24 * 3600)
    var remSecs = totalSecs - dd * (24 * 3600)
    val hh = remSecs / 3600
    remSecs = remSecs - hh * 3600
    val mm = remSecs / 60
    var secs = remSecs % 60
    // Only counts above 1 take the plural, so a zero second unit reads "2 days 0 hour".
    val day = if (dd > 1) "days" else "day"
    val hr = if (hh > 1) "hours" else "hour"
    val min = if (mm > 1) "minutes" else "minute"

    if (dd > 0)
        return "$dd $day ${hh} $hr"
    if (hh > 0)
        return "$hh $hr ${mm} $min"
    if (mm > 0)
        return "$mm $min"
    return "In less than 1 minute"
}

fun Alarm.eventStart() : String {
    return Utils.alarmEventStart(this.srcId, this.tz)
}
// ret true if something for StartTime changed
fun Alarm.eventStartChanged(newSrcId: String) : Boolean {
    if (newSrcId.isEmpty())
        return true
    val prevSrcIds = this.srcId.split('\n')
    if (prevSrcIds.size != 3)
        return true
    val srcIds = newSrcId.split('\n')
    if (srcIds.size != 3)
        return true
    return !((prevSrcIds[0] == srcIds[0]) && (prevSrcIds[1] == srcIds[1]))
}
