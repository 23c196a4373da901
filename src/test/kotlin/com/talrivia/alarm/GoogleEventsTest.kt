/*
 * Drives MainActivity's Google Calendar events screen end to end against GoogleCalendarServer and
 * the shared account backend. setUp clears and reseeds the server around a time fixed at tomorrow
 * 09:00 local, marks terms agreed and allows exact alarms. Each test opens the screen from the
 * More Commands menu and answers the Google sign-in by replaying SignInHubActivity's result into
 * MainActivity. It then checks rows, the counts line, stored alarms or server channels. srcId and
 * eventAlarm build alarms in the form the app stores for events, so tests can pre-seed matched,
 * moved or orphaned alarms.
 */
package com.talrivia.alarm

import android.content.Context
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.talrivia.a2g.models.Alarm
import com.talrivia.a2g.models.RenewScreenModel
import com.talrivia.a2g.models.db
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowAlarmManager
import servers.AccountServer
import servers.GoogleCalendarServer

/**
 * Google events (J34-J37) through MainActivity against the replacement Calendar server and backend:
 * three events (tomorrow 09:00 "Dentist", next week "Team review", "Old call" already past).
 */
@RunWith(AndroidJUnit4::class)
class GoogleEventsTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val ctx: Context = ApplicationProvider.getApplicationContext()
    private val zone = ZoneId.systemDefault()
    /**
     * Fixed when the instance is built, so a default zone set inside a test does not move it;
     * expected ring times such as 08:55 are five minutes before it.
     */
    private val dentist: OffsetDateTime = LocalDate.now(zone).plusDays(1).atTime(9, 0).atZone(zone).toOffsetDateTime()

    companion object {
        // Started on first access and shared by every test in the run; its URL is published as the
        // a2g.calendarUrl system property right after start.
        val calendar by lazy { GoogleCalendarServer().start().also { System.setProperty("a2g.calendarUrl", it.url) } }
        // One backend for the whole run: the app's Retrofit client keeps the first address it is given.
        val backend get() = AccountTest.server
    }

    @Before
    fun setUp() {
        // The account name the tests later expect on screen and look up on the backend.
        System.setProperty("a2g.account", "ann@example.com")
        // The server outlives each test, so events and watch channels left by earlier tests are
        // cleared before reseeding.
        calendar.events.clear()
        calendar.channels.clear()
        calendar.addEvent("Dentist", dentist, dentist.plusMinutes(30), "dentist")
        // Six days later at 14:00-15:00, so it lists; "Old call" three days earlier is already
        // past and must not list.
        calendar.addEvent("Team review", dentist.plusDays(6).withHour(14), dentist.plusDays(6).withHour(15), "review")
        calendar.addEvent("Old call", dentist.minusDays(3), dentist.minusDays(3).plusHours(1), "old")
        db.init(ctx)
        // Robolectric's AlarmManager is told exact alarms are allowed before any alarm is saved.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        runBlocking { db.set(ctx, "termsAgreed", "yes") }
    }

    /** From the alarm list's menu, as a user opens it. */
    private fun openGoogleEvents() {
        // The list screen composes after launch, so this waits up to 10 s for the menu button.
        // Refresh appearing marks the events screen as shown.
        rule.waitUntil(10000) { rule.onAllNodes(hasContentDescription("More Commands")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("More Commands").performClick()
        rule.onNodeWithText("Google Calendar").performClick()
        waitForText("Refresh")
    }

    /** The stand-in sign-in screen runs for the sign-in the app started; its result goes back to the app. */
    private fun completeSignIn(scenario: ActivityScenario<MainActivity>) {
        // Polls for up to 10 s through the activity's started-for-result intents until one targets
        // SignInHubActivity; the waitUntil throws if none ever does.
        var started: ShadowActivity.IntentForResult? = null
        rule.waitUntil(10000) {
            scenario.onActivity { act ->
                while (started == null) {
                    // nextStartedActivityForResult consumes entries, so other intents met here are
                    // dropped; an empty queue breaks out and the poll tries again later.
                    val next = shadowOf(act).nextStartedActivityForResult ?: break
                    if (next.intent.component?.className == SignInHubActivity::class.java.name) started = next
                }
            }
            started != null
        }
        scenario.onActivity { act ->
            val hub = Robolectric.buildActivity(SignInHubActivity::class.java, started!!.intent).create().get()
            shadowOf(act).receiveResult(started!!.intent, shadowOf(hub).resultCode, shadowOf(hub).resultIntent)
        }
    }

    /**
     * Fails the test with a timeout if no node shows the text within 10 s.
     */
    private fun waitForText(text: String) = rule.waitUntil(10000) { rule.onAllNodesWithTextCount(text) > 0 }

    /**
     * Order matters: Refresh starts the sign-in, which must be answered before events can list.
     * Dentist is the earliest listed event, so its row shows the list arrived.
     */
    private fun signInAndList(scenario: ActivityScenario<MainActivity>) {
        openGoogleEvents()
        rule.onNodeWithText("Refresh").performClick()
        completeSignIn(scenario)
        waitForText("Dentist")
    }

    /**
     * Event id, start and end as epoch seconds, joined by newlines; e.g. id "dentist", start 1000
     * and end 2800 give "dentist\n1000\n2800".
     */
    private fun srcId(id: String, start: OffsetDateTime, end: OffsetDateTime) =
        "$id\n${start.toEpochSecond()}\n${end.toEpochSecond()}"

    /**
     * An alarm as linked to an event: hour and minute of the ring time, ring time in epoch millis,
     * source type 3 (the value the saved Dentist alarm is asserted to carry) and the given source
     * id.
     */
    private fun eventAlarm(name: String, srcId: String, ring: OffsetDateTime) = Alarm(
        0, "", ring.hour, ring.minute, zone.id, name, "", 0, "", "", 80, false, 1, false,
        ring.toInstant().toEpochMilli(), false, 3, srcId
    )

    @Test
    fun signInListsTheUpcomingEvents() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            signInAndList(scenario)
            // Team review lists once, Old call does not, and the signed-in account name shows
            // once.
            assertEquals(1, rule.onAllNodesWithTextCount("Team review"))
            assertEquals(0, rule.onAllNodesWithTextCount("Old call"))
            assertEquals(1, rule.onAllNodesWithTextCount("ann@example.com"))
        }
    }

    @Test
    fun anEventOpensTheEditorForANewAlarmAndAMovedOneShowsAsChanged() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            signInAndList(scenario)
            rule.onNodeWithText("Dentist").performClick()
            waitForText("Save")
            rule.onNode(hasText("Dentist")).assertExists()
            // The editor proposes five minutes before the 09:00 start.
            assertTrue(rule.screenTexts().joinToString("").contains("08:55"))
            rule.onNodeWithText("Save").performClick()
            // Saving is asynchronous, so the database is polled first; single() then also proves
            // only one alarm was stored.
            rule.waitUntil(10000) { runBlocking { db.getDatabase(ctx).alarmDao().getAll() }.isNotEmpty() }
            val alarm = runBlocking { db.getDatabase(ctx).alarmDao().getAll() }.single()
            // Hour and minute are compared unpadded, so 08:55 reads as "8:55".
            assertEquals(listOf("Dentist", "8:55", "3"), listOf(alarm.name, "${alarm.hour}:${alarm.min}", "${alarm.srcType}"))
            assertEquals(srcId("dentist", dentist, dentist.plusMinutes(30)), alarm.srcId)
        }
        // The event moves to 10:00 on the server: its alarm shows as changed.
        calendar.moveEvent("dentist", dentist.plusHours(1), dentist.plusHours(1).plusMinutes(30))
        // A fresh launch fetches again. Team review is the one new event. Dentist's alarm still
        // holds the old start in its srcId, so it is the one changed, and its row shows the old
        // time after "Was ".
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            signInAndList(scenario)
            waitForText("New 1, Changed 1, Deleted 0")
            assertTrue(rule.screenTexts().any { it.startsWith("Was ") })
            // Saving from the changed row moves the alarm to 5 minutes before the new start.
            rule.onNodeWithContentDescription("Edit Alarm for Event").performClick()
            waitForText("Save")
            rule.onNodeWithText("Save").performClick()
            val moved = dentist.plusHours(1)
            val dao = db.getDatabase(ctx).alarmDao()
            // Waits until the srcId carries the moved start and end, so the reads below see the
            // updated row; single() also shows the save updated the alarm rather than adding one.
            rule.waitUntil(10000) { runBlocking { dao.getAll() }.single().srcId == srcId("dentist", moved, moved.plusMinutes(30)) }
            val alarm = runBlocking { dao.getAll() }.single()
            // 10:00 minus five minutes gives 9:55 and the matching epoch millis.
            assertEquals(listOf("9:55", moved.minusMinutes(5).toInstant().toEpochMilli()), listOf("${alarm.hour}:${alarm.min}", alarm.ringMills))
        }
    }

    /** A timed event shows, and gets its alarm, in the phone's zone rather than the zone it was written in. */
    @Test
    fun eventTimesShowInThePhonesZone() {
        val before = TimeZone.getDefault()
        // The default zone is switched to Chicago for this test and restored in finally, so later
        // tests run in their usual zone.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Chicago"))
        try {
            val helsinki = ZoneId.of("Europe/Helsinki")
            // 06:40 Helsinki time tomorrow; e.g. at UTC+2 that instant is 04:40 UTC, which is
            // 22:40 the previous evening in Chicago at UTC-6.
            val start = LocalDate.now(helsinki).plusDays(1).atTime(6, 40).atZone(helsinki).toOffsetDateTime()
            calendar.addEvent("Sauna", start, start.plusHours(1), "sauna")
            val local = start.atZoneSameInstant(ZoneId.of("America/Chicago"))
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                signInAndList(scenario)
                val texts = rule.screenTexts()
                // The time text sits just before the title in screen order and uses a US 12-hour
                // pattern such as "10:40 PM "; only its start is compared.
                assertTrue(texts[texts.indexOf("Sauna") - 1].startsWith(local.format(DateTimeFormatter.ofPattern("hh:mm a ", Locale.US))))
                rule.onNodeWithText("Sauna").performClick()
                waitForText("Save")
                rule.onNodeWithText("Save").performClick()
                rule.waitUntil(10000) { runBlocking { db.getDatabase(ctx).alarmDao().getAll() }.any { it.name == "Sauna" } }
                val alarm = runBlocking { db.getDatabase(ctx).alarmDao().getAll() }.single { it.name == "Sauna" }
                // Five minutes before the Chicago start, so the stored hour and minute are Chicago
                // wall-clock values.
                val ring = local.minusMinutes(5)
                assertEquals(listOf("${ring.hour}:${ring.minute}", ring.toInstant().toEpochMilli()), listOf("${alarm.hour}:${alarm.min}", alarm.ringMills))
            }
        } finally {
            TimeZone.setDefault(before)
        }
    }

    @Test
    fun unchangedEventsHideTheirRowAndAlarmsWithoutEventShowAsDeleted() {
        runBlocking {
            val dao = db.getDatabase(ctx).alarmDao()
            // Dentist's alarm already carries the event's current srcId, so the event counts as
            // unchanged and gets no row. Lunch points at an event id the server does not have, so
            // it shows as deleted. Team review is the only new event.
            dao.insert(eventAlarm("Dentist", srcId("dentist", dentist, dentist.plusMinutes(30)), dentist.minusMinutes(5)))
            dao.insert(eventAlarm("Lunch", srcId("gone", dentist.plusHours(3), dentist.plusHours(4)), dentist.plusHours(3)))
        }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openGoogleEvents()
            // signInAndList is not used because it waits for Dentist, which this test expects to
            // stay hidden.
            rule.onNodeWithText("Refresh").performClick()
            completeSignIn(scenario)
            waitForText("New 1, Changed 0, Deleted 1")
            assertEquals(1, rule.onAllNodesWithTextCount("Team review"))
            assertEquals(0, rule.onAllNodesWithTextCount("Dentist"))
            assertEquals(1, rule.onAllNodesWithTextCount("Event deleted"))
        }
    }

    /** Events without a title (no summary) list as new and as changed, and open the editor. */
    @Test
    fun untitledEventsShowAsNewAndAsChanged() {
        // Two untitled events: one with no alarm, and one whose stored alarm has a start an hour
        // earlier. Together with Dentist and Team review they give three new and one changed.
        calendar.addEvent(null, dentist.plusHours(2), dentist.plusHours(3), "untitled")
        calendar.addEvent(null, dentist.plusHours(4), dentist.plusHours(5), "moved")
        runBlocking {
            db.getDatabase(ctx).alarmDao().insert(eventAlarm("", srcId("moved", dentist.plusHours(3), dentist.plusHours(4)), dentist.plusHours(3)))
        }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            signInAndList(scenario)
            waitForText("New 3, Changed 1, Deleted 0")
            // The second Add button in screen order; the test only checks that the editor opens.
            rule.onAllNodes(hasContentDescription("Add Alarm for Event"))[1].performClick()
            waitForText("Save")
        }
    }

    @Test
    fun subscribeRenewAndUnsubscribeKeepTheServersChannels() {
        // Registers the account on the backend if this run has not yet done so, then stores its
        // token so the app starts signed into its own account.
        val acc = backend.accounts["ann@example.com"] ?: backend.register("ann@example.com", "pw")!!
        runBlocking { db.set(ctx, "accessToken", backend.token(acc)) }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openGoogleEvents()
            // Signed into the Alarm 2G account: the screen signs into Google by itself.
            completeSignIn(scenario)
            waitForText("Dentist")
            rule.onNodeWithText("Subscribe").performClick()
            // Subscribe needs its own sign-in round before the channel is made.
            completeSignIn(scenario)
            rule.waitUntil(10000) { acc.fields["googleCalendarWatchId"]!!.isNotEmpty() }
            val first = calendar.channels.values.single()
            // The backend keeps the channel's resourceId as the watch id, and the channel token is
            // the account's email and guid joined by a slash.
            assertEquals(first.resourceId, acc.fields["googleCalendarWatchId"])
            assertEquals("${acc.email}/${acc.guid}", first.token)
            // The server keeps the expiry as the ISO text stored here, which init parses again.
            rule.waitUntil(10000) { runBlocking { db.get(ctx, "googleCalendarWatchExp") } == acc.fields["googleCalendarWatchExp"] }
            // Renew shows once the subscription is stored.
            waitForText("Renew")

            rule.onNodeWithText("Renew").performClick()
            // Each action on this screen is answered by another sign-in round.
            completeSignIn(scenario)
            rule.waitUntil(10000) { acc.fields["googleCalendarWatchId"] != first.resourceId }
            // Renew makes a new channel; single requires exactly one channel other than the first
            // to exist.
            val renewed = calendar.channels.values.single { it.id != first.id }
            assertEquals(renewed.resourceId, acc.fields["googleCalendarWatchId"])
            // The renewed channel's id is also stored in the app's settings.
            rule.waitUntil(10000) { runBlocking { db.get(ctx, "googleCalendarChannelId") } == renewed.id }

            rule.onNodeWithText("Unsubscribe").performClick()
            completeSignIn(scenario)
            // Unsubscribe removes the renewed channel from the server, and the backend's watch id
            // becomes empty.
            rule.waitUntil(10000) { !calendar.channels.containsKey(renewed.id) }
            assertEquals("", acc.fields["googleCalendarWatchId"])
            waitForText("Subscribe")
        }
    }

    /** A renewal with the app's token but no user GUID stored asks the user to sign in and makes no channel. */
    @Test
    fun renewalWithoutTheUsersGuidMakesNoChannel() = runBlocking {
        // Calls the renewal directly, with no UI; the only check is that no channel appears on the
        // server.
        val acc = backend.accounts["ann@example.com"] ?: backend.register("ann@example.com", "pw")!!
        db.set(ctx, "accessToken", backend.token(acc))
        db.set(ctx, "googleCalendarWatchId", "old")
        // commit writes synchronously, so the email is in place before the renewal runs.
        ctx.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE).edit().putString("email", acc.email).commit()
        RenewScreenModel.renewGoogleSubscription(ctx)
        assertTrue(calendar.channels.isEmpty())
    }

    @Test
    fun signOutForgetsTheGoogleAccount() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            signInAndList(scenario)
            rule.onNodeWithContentDescription("More Commands").performClick()
            rule.onNodeWithText("Sign Out").performClick()
            rule.onNodeWithText("Are you sure you want to sign out?").assertExists()
            // Matching the text together with a click action narrows the match to the one node
            // onNode requires.
            rule.onNode(hasText("Sign Out") and hasClickAction()).performClick()
            rule.waitUntil(5000) { rule.onAllNodesWithTextCount("ann@example.com") == 0 }
            // Sign-out must also empty the stored email in the google_sign_in preferences.
            val signedIn = ctx.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE).getString("email", "")
            assertEquals("", signedIn)
        }
    }
}
