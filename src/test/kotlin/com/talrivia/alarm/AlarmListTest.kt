/*
 * Seeds the alarm database with three alarms placed around today, then launches MainActivity and
 * checks the home screen by which of their names are visible. The tests drive date pages, the list
 * view's filters, the countdown ticker, a menu item and the add button through their content
 * descriptions and texts. Every test starts the app through start() inside use, so the
 * ActivityScenario is closed when the test ends.
 */
package com.talrivia.alarm

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.talrivia.a2g.models.Alarm
import com.talrivia.a2g.models.ScheduleScreenModel
import com.talrivia.a2g.models.db
import com.talrivia.a2g.models.env
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The alarm list (home): date pages, list view and its filter, the "now" ticker, the menu and "+". */
@RunWith(AndroidJUnit4::class)
class AlarmListTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val ctx: Context = ApplicationProvider.getApplicationContext()
    private val zone = ZoneId.systemDefault()
    /**
     * Taken when the test object is built; the seeded dates and every expected page count from it.
     */
    private val today = LocalDate.now()

    private fun millis(d: LocalDate, h: Int, m: Int) = d.atTime(h, m).atZone(zone).toInstant().toEpochMilli()
    private fun alarm(name: String, daysType: Int, days: String, h: Int, m: Int, ring: Long, disabled: Boolean = false) =
        Alarm(0, "", h, m, zone.id, name, "", daysType, days, "", 50, false, 1, false, ring, disabled, 0, "")

    /** Three alarms: one later today, one weekly three days on, one off two days ago; then the app starts. */
    private fun start(): ActivityScenario<MainActivity> {
        // The day-of-week value of the date three days ahead, ISO numbered 1 for Monday to 7 for
        // Sunday, so the weekly alarm's first ring falls on that date.
        val weekly = alarm("Weekly one", 2, "${today.plusDays(3).dayOfWeek.value}", 9, 0, 0L)
        // The stored ring time is derived from now through getNextMillis; with the weekday three
        // days away, it lands at 09:00 on that date.
        weekly.ringMills = ScheduleScreenModel.getNextMillis(weekly, System.currentTimeMillis())
        db.init(ctx)
        runBlocking {
            db.set(ctx, "termsAgreed", "yes")
            val dao = db.getDatabase(ctx).alarmDao()
            // Set for 23:59, so it stays later today for almost the whole day.
            dao.insert(alarm("Today one", 1, "$today,-1,0,d", 23, 59, millis(today, 23, 59)))
            dao.insert(weekly)
            val old = today.minusDays(2)
            // Dated two days ago and turned off, so it belongs only to that past page and to the
            // past filter.
            dao.insert(alarm("Old one", 1, "$old,-1,0,d", 8, 0, millis(old, 8, 0), disabled = true))
        }
        return ActivityScenario.launch(MainActivity::class.java)
    }

    private fun shown(vararg names: String) {
        rule.waitForIdle()
        // Checks the names in this fixed order, so callers must list them in the same order; any
        // name not passed must be absent.
        assertEquals(names.toList(), listOf("Today one", "Weekly one", "Old one").filter { rule.onAllNodesWithTextCount(it) > 0 })
    }

    @Test
    fun datePagesShowTheirAlarmsPageBackAndForwardAndOpenTheAlarm() {
        start().use {
            rule.waitUntil(5000) { rule.onAllNodesWithTextCount("Today one") > 0 }
            shown("Today one")
            // One Forwards shows the weekly alarm three days on, and two Backwards then reach the
            // one from two days ago, so paging steps between dates that hold alarms rather than
            // one day at a time.
            rule.onNodeWithContentDescription("Forwards").performClick()
            shown("Weekly one")
            rule.onNodeWithContentDescription("Backwards").performClick()
            rule.onNodeWithContentDescription("Backwards").performClick()
            shown("Old one")
            rule.onNodeWithText("Old one").performClick()
            // Opening the alarm leads to its view, recognised by the auto dismiss line the seeded
            // alarms show.
            rule.waitUntil(5000) { rule.onAllNodesWithTextCount("Auto dismiss after 1 minute") > 0 }
        }
    }

    @Test
    fun listViewFilters() {
        start().use {
            rule.onNodeWithContentDescription("List View").performClick()
            rule.waitUntil(5000) { rule.onAllNodesWithTextCount("Today one") > 0 }
            shown("Today one")
            // Each filter leaves exactly one of the three alarms on screen; All brings every one
            // back.
            for ((filter, name) in listOf("Active Repeating" to "Weekly one", "Past / Off" to "Old one")) {
                rule.onNodeWithContentDescription("alarm list filter options").performClick()
                rule.onNodeWithText(filter).performClick()
                shown(name)
            }
            rule.onNodeWithContentDescription("alarm list filter options").performClick()
            rule.onNodeWithText("All").performClick()
            shown("Today one", "Weekly one", "Old one")
        }
    }

    @Test
    fun nowTickerKeepsTheCountdownCurrent() {
        start().use {
            rule.waitUntil(5000) { rule.onAllNodesWithTextCount("Today one") > 0 }
            // An alarm 61 s from now, put in while the list shows: its countdown reads "1 minute".
            val ring = System.currentTimeMillis() + 61_000
            val at = java.time.Instant.ofEpochMilli(ring).atZone(zone)
            val soon = alarm("Soon", 1, "${at.toLocalDate()},-1,0,d", at.hour, at.minute, ring)
            runBlocking { db.getDatabase(ctx).alarmDao().insert(soon) }
            rule.waitUntil(5000) { rule.onAllNodesWithTextCount(" 1 minute") > 0 }
            // Over a second later the next tick (every 20 s) brings it under a minute.
            Thread.sleep(1200)
            rule.mainClock.advanceTimeBy(20_000)
            rule.waitUntil(5000) { rule.onAllNodesWithTextCount(" In less than 1 minute") > 0 }
        }
    }

    @Test
    fun menuItemOpensItsScreen() {
        start().use {
            rule.onNodeWithContentDescription("More Commands").performClick()
            rule.onNodeWithText("Help").performClick()
            // The Help screen shows this text.
            rule.waitUntil(5000) { rule.onAllNodesWithTextCount("Do not disturb mode") > 0 }
        }
    }

    @Test
    fun plusOpensTheEditorForANewAlarmOnTheShownDate() {
        start().use {
            rule.onNodeWithContentDescription("Forwards").performClick()
            rule.onNodeWithContentDescription("Add Alarm").performClick()
            rule.waitUntil(5000) { rule.onAllNodesWithTextCount("New Alarm") > 0 }
            // The new alarm's date is the page that Forwards reached, three days on, formatted by
            // env.alarmDaysStr as a one-time date.
            rule.onNodeWithText(env.alarmDaysStr(1, "${today.plusDays(3)},-1,0,d")).assertExists()
        }
    }
}
