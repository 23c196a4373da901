package com.talrivia.alarm

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.talrivia.a2g.models.Alarm
import com.talrivia.a2g.models.AppScreenModel
import com.talrivia.a2g.models.ScheduleScreenModel
import com.talrivia.a2g.models.db
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The rules the alarm list rests on: next ring times of each repeat kind, and which alarms a date page shows. */
@RunWith(AndroidJUnit4::class)
class AlarmListRulesTest {
    private fun alarm(name: String, daysType: Int, days: String, tz: String = "UTC", ringMills: Long = 0L, disabled: Boolean = false) =
        Alarm(0, "", 8, 0, tz, name, "", daysType, days, "", 50, false, 1, false, ringMills, disabled, 0, "")

    private fun utc(s: String) = Instant.parse(s).toEpochMilli()

    @Test
    fun nextRingOfEachRepeatKind() {
        val after = utc("2026-12-16T10:00:00Z") // a Wednesday, after 08:00
        fun next(daysType: Int, days: String, ring: Long = 0L) =
            ScheduleScreenModel.getNextMillis(alarm("", daysType, days, ringMills = ring), after)

        assertEquals(utc("2026-12-17T08:00:00Z"), next(1, ""))                    // no days: every day
        assertEquals(utc("2026-12-18T08:00:00Z"), next(2, "1,5"))                 // Mondays and Fridays
        assertEquals(utc("2026-12-25T08:00:00Z"), next(3, "95"))                  // last Friday of each month
        assertEquals(utc("2027-01-08T08:00:00Z"), next(3, "125"))                 // 2nd Friday of January
        assertEquals(utc("2026-12-29T08:00:00Z"), next(1, "2026-12-01,-1,2,w"))   // every 2 weeks from Dec 1
        assertEquals(utc("2026-12-20T08:00:00Z"), next(1, "2026-12-20,-1,0,d"))   // once, on Dec 20
        assertEquals(123L, next(1, "2026-12-01,2,1,d", ring = 123L))              // a series that ended keeps its time
    }

    @Test
    fun aDatePageShowsTheAlarmsThatRingThatDay() {
        db.init(ApplicationProvider.getApplicationContext())
        val zone = ZoneId.systemDefault().id
        val day = LocalDate.of(2026, 12, 16) // Wednesday
        fun page(d: LocalDate, vararg alarms: Alarm) = AppScreenModel().getListForDate(d, alarms.toList()).map { it.name }
        val once = alarm("once", 1, "2026-12-16,-1,0,d", zone)
        val wednesdays = alarm("wednesdays", 2, "3", zone)
        val old = alarm("old", 1, "2026-12-10,-1,0,d", zone,
            ringMills = day.minusDays(6).atTime(8, 0).atZone(ZoneId.of(zone)).toInstant().toEpochMilli(), disabled = true)

        assertEquals(listOf("once", "wednesdays"), page(day, once, wednesdays, old))
        assertEquals(listOf<String>(), page(day.plusDays(1), once, wednesdays, old))
        assertEquals(listOf("wednesdays"), page(day.plusDays(7), once, wednesdays, old))
        assertEquals(listOf("old"), page(day.minusDays(6), once, wednesdays, old))
    }
}
