/*
 * Converts alarms between time zones and computes their next ring instant. getNextMillis reads the
 * days string as weekday numbers when daysType is 2, as month-week-weekday codes when it is 3, and
 * otherwise as an optional start date, count, step and unit. updateToTimeZone picks a path by
 * daysType. The two weekday paths replay successive rings through getNextMillis to see where each
 * ring lands in the new zone, then rewrite hour, min, days and tz and log the change.
 */
package com.talrivia.a2g.models

import android.content.Context
import android.util.Log

import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjusters

object ScheduleScreenModel {

    /**
     * Each ring whose old-zone weekday matches a code's weekday rewrites that code with the ring's
     * new-zone weekday, keeping its month and week digits. Hour and minute come from the last
     * sampled ring.
     */
    private suspend fun updateDowInMonthToTimeZone(context: Context, alarm: Alarm, newZone: String) {
        var daysList: MutableList<String> = emptyList<String>().toMutableList()
        var timeHour = alarm.hour
        var timeMin = alarm.min
        val daysOld: MutableList<String> = alarm.days.split(",").toMutableList()
        var loopNum = 0
        val ringMills = alarm.ringMills
        // Runs until the distinct rewritten codes match the old count, capped at 100 rings.
        while (daysList.size < daysOld.size && loopNum < 100) {
            val oldZone = ZoneId.of(alarm.tz)
            val zdt = ZonedDateTime.ofInstant(Instant.ofEpochMilli(alarm.ringMills), oldZone)
            val zdtTz = zdt.withZoneSameInstant(ZoneId.of(newZone))
            timeHour = zdtTz.hour
            timeMin = zdtTz.minute
            for (day in daysOld) {
                day.toIntOrNull()?.let {
                    // Example: 132 is month 1, week 3, weekday 2; a Tuesday ring that falls on
                    // Wednesday in the new zone turns it into 133.
                    val (month, week) = Pair(it / 100, it % 100 / 10)
                    if (it%10 == zdt.dayOfWeek.value) {
                        daysList.add("$month$week${zdtTz.dayOfWeek.value}")
                    }
                }
            }
            daysList = daysList.distinct().toMutableList()
            loopNum += 1
            // The next ring is computed in the old zone, since alarm.tz changes only after the
            // loop.
            alarm.ringMills = getNextMillis(alarm, alarm.ringMills)
        }
        // Restores the ring time that the loop overwrote.
        alarm.ringMills = ringMills
        daysList.sort()
        alarm.days = daysList.joinToString(",")
        alarm.hour = timeHour
        alarm.min = timeMin
        alarm.tz = newZone
        db.log(context, alarm.id, alarm.ringMills, LOG_TZONE_CHANGE, "time -> ${alarm.hour}:${alarm.min}")
        db.log(context, alarm.id, alarm.ringMills, LOG_TZONE_CHANGE, "days -> ${env.alarmDaysStr(3, alarm.days)}")
    }

    /**
     * Weekday variant. Example: a Monday 23:30 alarm at UTC+1 moved to UTC+3 rings Tuesday 01:30,
     * so day 1 becomes 2 and the time becomes 1:30.
     */
    private suspend fun updateDowToTimeZone(context: Context, alarm: Alarm, newZone: String) {
        var daysList: MutableList<Int> = emptyList<Int>().toMutableList()
        var timeHour = alarm.hour
        var timeMin = alarm.min
        val daysOld: MutableList<String> = alarm.days.split(",").toMutableList()
        var loopNum = 0
        val ringMills = alarm.ringMills
        // Runs for at most 7 rings, one week, and stops once every old weekday has been hit.
        while (daysOld.isNotEmpty() && loopNum < 7) {
            val oldZone = ZoneId.of(alarm.tz)
            val zdt = ZonedDateTime.ofInstant(Instant.ofEpochMilli(alarm.ringMills), oldZone)
            val zdtTz = zdt.withZoneSameInstant(ZoneId.of(newZone))
            timeHour = zdtTz.hour
            timeMin = zdtTz.minute
            daysList.add(zdtTz.dayOfWeek.value)
            daysOld.remove("${zdt.dayOfWeek.value}")
            loopNum += 1
            alarm.ringMills = getNextMillis(alarm, alarm.ringMills)
        }
        alarm.ringMills = ringMills
        daysList.sort()
        alarm.days = daysList.joinToString(",")
        alarm.hour = timeHour
        alarm.min = timeMin
        alarm.tz = newZone
        db.log(context, alarm.id, alarm.ringMills, LOG_TZONE_CHANGE, "time -> ${alarm.hour}:${alarm.min}")
        db.log(context, alarm.id, alarm.ringMills, LOG_TZONE_CHANGE, "days -> ${env.alarmDaysStr(2, alarm.days)}")
    }

    /**
     * Finds the first ring strictly after afterMills at the alarm's hour and minute in its zone,
     * truncated to whole seconds. With empty days, that first time is the answer.
     */
    fun getNextMillis(alarm: Alarm, afterMills: Long): Long {
        val now = Instant.ofEpochMilli(afterMills).atZone(ZoneId.of(alarm.tz)).toLocalDateTime()
        val date = LocalDateTime.of(now.year, now.monthValue, now.dayOfMonth, alarm.hour, alarm.min) // same day at the alarm time
        var zdt = ZonedDateTime.of(date, ZoneId.of(alarm.tz))
        // Example: afterMills at 08:00 with a 07:30 alarm gives tomorrow 07:30; an exact match
        // also moves a day.
        while (zdt.toInstant().toEpochMilli() <= afterMills)
            zdt = zdt.plusDays(1); // first occurrence after afterMills

        return (
                if (alarm.days.isEmpty())
                    zdt // zdt seleziona il giorno
                else {
                    if (alarm.daysType == 2) {
                        val daysStr: List<String> = alarm.days.split(",").filter { it.isNotEmpty() }
                        while (!daysStr.contains(zdt.dayOfWeek.value.toString())) { //syccessiva selezionata
                            zdt = zdt.plusDays(1)
                        }
                        zdt
                    } else if (alarm.daysType == 3) {
                        // Ten years ahead is the ceiling; the loop keeps the earliest occurrence
                        // over all codes.
                        var zdtRes = zdt.plusYears(10)
                        val daysStr: List<String> = alarm.days.split(",").filter { it.isNotEmpty() }
                        for (str in daysStr) {
                            val occurrence = str.toInt()
                            val zdtOccurrence = getNext_X_DayOfWeekInMonth(occurrence, zdt)
                            if (zdtOccurrence.isBefore(zdtRes))
                                zdtRes = zdtOccurrence;
                        }
                        zdt = zdtRes
                        zdt
                    } else {
                        val daysStr: List<String> = alarm.days.split(",").filter { it.isNotEmpty() }
                        // Four fields: start date, remaining count (-1 unlimited), step, and unit
                        // d, w or m, else years.
                        if (daysStr.size == 4) {// repetitive days
                            var date = LocalDate.parse(daysStr[0])
                            var count = daysStr[1].toInt()
                            var recurrence = daysStr[2].toInt().toLong()
                            val unit = daysStr[3]
                            // Steps the series date until it reaches the candidate's date, using
                            // one count per step. Example: with step 2, unit w and a start three
                            // weeks back, the count allowing, it moves twice, to one week ahead.
                            while (date.isBefore(zdt.toLocalDate()) && (count == -1 || count > 1) && recurrence > 0) {
                                date = when(unit) {
                                    "d" -> date.plusDays(recurrence)
                                    "w" -> date.plusWeeks(recurrence)
                                    "m" -> date.plusMonths(recurrence)
                                    else -> date.plusYears(recurrence)
                                }
                                if (count != -1)
                                    count -= 1
                            }
                            // The series ended before the next ring day, so the stored ringMills is kept.
                            if (date.isBefore(zdt.toLocalDate())) {
                                return alarm.ringMills
                            }
                            // Keeps the alarm's wall-clock time on the series date.
                            zdt = zdt.withYear(date.year).
                            withMonth(date.month.value).
                            withDayOfMonth(date.dayOfMonth)
                        }
                        zdt
                    }
                }
            ).toEpochSecond() * 1000 // zdt seleziona il giorno
    }

    /**
     * The code is m*100 + x*10 + dow: month m (0 means every month), week x (9 means last),
     * weekday dow. Example: 132 is January's third Tuesday, searched year by year from minZdt.
     */
    fun getNext_X_DayOfWeekInMonth(mon_x_dow: Int, minZdt : ZonedDateTime): ZonedDateTime {
        val (m, x, dow) = Triple(
            mon_x_dow / 100,
            mon_x_dow % 100 / 10,
            mon_x_dow % 10)
        var zdt : ZonedDateTime
        zdt = if (m == 0) minZdt; else minZdt.withMonth(m)

        // The search is bounded to 100 years, with minZdt itself as the fallback.
        while (zdt.year < minZdt.year + 100) {
            zdt = zdt.withDayOfMonth(1)
            zdt = getX_DayOfWeekInMonth(x, dow, zdt)
            Log.d("al","$zdt $m $x $dow")
            if (!zdt.isBefore(minZdt))
                return zdt;
            zdt = zdt.plusMonths(if (m == 0) 1 else 12 )
        }
        return minZdt;
    }

    /**
     * Week x is the first such weekday plus 7 days per further week, so x 2 with dow 3 is the
     * second Wednesday.
     */
    fun getX_DayOfWeekInMonth(x: Int, dow: Int, zdt : ZonedDateTime): ZonedDateTime {
        return if (x == 9)
            zdt.with(TemporalAdjusters.lastInMonth(DayOfWeek.of(dow)));
        else zdt.with(TemporalAdjusters.firstInMonth(DayOfWeek.of(dow))).plusDays(7L * (x - 1));
    }

    /**
     * Weekday and month-week-weekday schedules are remapped from real rings; everything else
     * converts one local time. A days string containing the digit 0 skips the weekday path.
     */
    suspend fun updateToTimeZone(context: Context, alarm: Alarm, newZone : String) {

        if (alarm.daysType == 2 && !alarm.days.contains('0')) {
            updateDowToTimeZone(context, alarm, newZone)
            return
        } else  if (alarm.daysType == 3) {
            updateDowInMonthToTimeZone(context, alarm, newZone)
            return
        }
        
        // Converts on today's date, or on a four-field series' start date, so that date's offset
        // applies.
        var date  = LocalDate.now()
        if (alarm.daysType == 1) {
            val daysStr: List<String> = alarm.days.split(",").filter { it.isNotEmpty() }
            if (daysStr.size == 4)
                date = LocalDate.parse(daysStr[0])
        }
        var zdt = ZonedDateTime.of(LocalDateTime.of(date.year, date.month, date.dayOfMonth,alarm.hour, alarm.min), ZoneId.of(alarm.tz))
        zdt = zdt.withZoneSameInstant(ZoneId.of(newZone))
        alarm.hour = zdt.hour
        alarm.min = zdt.minute
        alarm.tz = newZone
        db.log(context, alarm.id, alarm.ringMills, LOG_TZONE_CHANGE, "time -> ${alarm.hour}:${alarm.min}")
        if (alarm.daysType == 1) {
            val daysStr: List<String> = alarm.days.split(",").filter { it.isNotEmpty() }
            if (daysStr.size == 4) {
                // The start date becomes its new-zone date, which may shift by a day; count, step
                // and unit stay.
                alarm.days = "${zdt.toLocalDate().toString()},${daysStr[1]},${daysStr[2]},${daysStr[3]}"
                db.log(context, alarm.id, alarm.ringMills, LOG_TZONE_CHANGE, "date -> ${zdt.toLocalDate()}")
            }

        }

    }
}
