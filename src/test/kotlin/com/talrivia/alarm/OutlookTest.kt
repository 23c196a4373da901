/*
 * Drives MainActivity's Outlook events screen and the daily background worker against a
 * GraphServer and an AccountServer shared by the whole run. setUp points the app at both through
 * system properties, resets db.instance, reseeds three events around tomorrow 09:00 and stores the
 * backend account's token. Tests open the screen through a push-style intent or the menu, then
 * check screen texts, Graph subscriptions, the account's fields and stored settings. storeWatch
 * seeds an existing subscription on both sides, while runDailyWorker and idleUntil run the worker
 * outside WorkManager and pump the main looper until its effects land.
 */
package com.talrivia.alarm

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Data
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.talrivia.a2g.models.Alarm
import com.talrivia.a2g.models.DailyTaskWorker
import com.talrivia.a2g.models.db
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import servers.AccountServer
import servers.GraphServer

/** Outlook calendar jobs J38-J44 and the background renewal J24, against the Graph and account replacements. */
@RunWith(AndroidJUnit4::class)
class OutlookTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val ctx: Context = ApplicationProvider.getApplicationContext()
    /**
     * The backend account the app signs in as; setUp registers it under its email for each test.
     */
    private val acc = AccountServer.Account("pat@example.com", ByteArray(16), ByteArray(32))
    private val zone = ZoneId.systemDefault()
    /**
     * Tomorrow 09:00 in the default zone; the other events and the expected 08:55 ring time derive
     * from it.
     */
    private val dentist = LocalDate.now().plusDays(1).atTime(9, 0).atZone(zone)

    @Before
    fun setUp() {
        // Set before each launch; reading graph and backend here also starts the servers on first
        // use.
        System.setProperty("a2g.graphUrl", graph.url)
        System.setProperty("a2g.serverUrl", backend.url)
        System.setProperty("a2g.account", "pat@outlook.example")
        db.instance = null
        // The servers outlive each test, so earlier events and subscriptions are cleared.
        graph.events.clear()
        graph.subscriptions.clear()
        graph.addEvent("Dentist", dentist, dentist.plusHours(1), "dentist")
        // Review six days on and Old lunch three days past, so only Dentist and Review should
        // list, in that order.
        graph.addEvent("Review", dentist.plusDays(6), dentist.plusDays(6).plusHours(1), "review")
        graph.addEvent("Old lunch", dentist.minusDays(3), dentist.minusDays(3).plusHours(1), "past")
        backend.accounts[acc.email] = acc
        runBlocking {
            db.set(ctx, "termsAgreed", "yes")
            db.set(ctx, "accessToken", backend.token(acc))
        }
    }

    /** Opens the Outlook events screen as a calendar push message does: it signs in and fetches at once. */
    private fun openFromPush() = ActivityScenario.launch<MainActivity>(
        Intent(ctx, MainActivity::class.java).putExtra("messageSource", "ms")
    )

    /**
     * With substring true a node matches when the text appears anywhere in it, as with the
     * subscription line that ends in a date.
     */
    private fun waitFor(text: String, substring: Boolean = false) =
        rule.waitUntil(10000) { rule.onAllNodes(androidx.compose.ui.test.hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Event id, start and end in epoch seconds, newline-separated; the test below shows only the
     * start decides whether an alarm counts as changed.
     */
    private fun srcId(id: String, start: ZonedDateTime, end: ZonedDateTime) =
        "$id\n${start.toEpochSecond()}\n${end.toEpochSecond()}"

    /**
     * Source type 2 here, where the Google alarms use 3; ring time in epoch millis with hour and
     * minute in the default zone.
     */
    private fun eventAlarm(name: String, srcId: String, ring: ZonedDateTime) = Alarm(
        0, "", ring.hour, ring.minute, zone.id, name, "", 0, "", "", 50, false, 1, false,
        ring.toInstant().toEpochMilli(), false, 2, srcId,
    )

    /**
     * Puts a subscription with the given expiry on the Graph server and stores its id and ISO-8601
     * expiry (Instant.toString) in the app's settings, so the app starts already subscribed.
     * Returns the id for later lookups.
     */
    private fun storeWatch(exp: Instant): String {
        val sub = GraphServer.Subscription(UUID.randomUUID().toString(), "created,updated,deleted",
            "${backend.url}/api/msEvents", "me/events", exp, "")
        graph.subscriptions[sub.id] = sub
        runBlocking {
            db.set(ctx, "msCalendarWatchId", sub.id)
            db.set(ctx, "msCalendarWatchExp", exp.toString())
        }
        return sub.id
    }

    @Test
    fun j38_initLoadsTheAccountAndTheActiveWatch() {
        // Two days out, so the screen shows as subscribed.
        storeWatch(Instant.now().plusSeconds(2 * 86400))
        openFromPush().use {
            waitFor("You are subscribed to changes from your Outlook calendar till", substring = true)
            waitFor("Dentist")
        }
    }

    @Test
    fun j39_signInFetchesTheFutureEventsInOrder() {
        // Launched without the push extra, so nothing signs in until Sign In is pressed.
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.onNodeWithContentDescription("More Commands").performClick()
            rule.onNodeWithText(OUTLOOK_MENU).performClick()
            rule.onNodeWithText(SIGN_IN).performClick()
            waitFor("pat@outlook.example")
            waitFor("Dentist")
            val texts = rule.screenTexts()
            // Dentist, a day away, lists before Review, six days away.
            assertTrue(texts.indexOf("Dentist") < texts.indexOf("Review"))
            assertEquals(0, rule.onAllNodesWithTextCount("Old lunch"))
        }
    }

    @Test
    fun j40_anEventOpensTheEditorForANewAlarm() {
        openFromPush().use {
            waitFor("Dentist")
            rule.onNodeWithText("Dentist").performClick()
            // The editor for a new alarm: the event's time, and 08:55 as the ring time's digits.
            waitFor("New Alarm")
            waitFor("Event: 09:00", substring = true)
            // The ring time shows as separate digit texts; the five texts from the first "0" must
            // read 08:55.
            assertEquals(listOf("0", "8", ":", "5", "5"), rule.screenTexts().dropWhile { it != "0" }.take(5))
            rule.onNodeWithText("Dentist").assertExists()
        }
    }

    @Test
    fun j41_subscribeCreatesTheSubscriptionAndStoresIt() {
        openFromPush().use {
            waitFor("Dentist")
            rule.onNodeWithText(SUBSCRIBE).performClick()
            waitFor("You are subscribed to changes from your Outlook calendar till", substring = true)
        }
        // Read after the activity closes; Subscribe must have made the server's only subscription.
        val sub = graph.subscriptions.values.single()
        assertEquals("me/events", sub.resource)
        // The client state is the account's email and guid joined by a slash.
        assertEquals("${acc.email}/${acc.guid}", sub.clientState)
        assertEquals(sub.id, runBlocking { db.get(ctx, "msCalendarWatchId") })
        assertEquals(sub.id, acc.fields["msCalendarWatchId"])
    }

    @Test
    fun j42_renewMovesTheExpiryThreeDaysOut() {
        val id = storeWatch(Instant.now().plusSeconds(3600))
        openFromPush().use {
            waitFor("Dentist")
            rule.onNodeWithText(RENEW).performClick()
            // waitForIdle inside each check lets the renewal's work run; the new expiry only has
            // to be more than two days out.
            rule.waitUntil(10000) { rule.waitForIdle(); graph.subscriptions[id]!!.expirationDateTime.isAfter(Instant.now().plusSeconds(2 * 86400)) }
            rule.waitUntil(10000) { rule.waitForIdle(); acc.fields["msCalendarWatchExp"]!!.isNotEmpty() }
        }
        // The stored expiry must parse back to exactly the server's Instant.
        assertEquals(graph.subscriptions[id]!!.expirationDateTime, Instant.parse(runBlocking { db.get(ctx, "msCalendarWatchExp") }))
    }

    @Test
    fun j43_unsubscribeDeletesTheSubscription() {
        storeWatch(Instant.now().plusSeconds(2 * 86400))
        openFromPush().use {
            waitFor("Dentist")
            rule.onNodeWithText(UNSUBSCRIBE).performClick()
            rule.waitUntil(10000) { rule.waitForIdle(); graph.subscriptions.isEmpty() }
        }
        // Unsubscribe also empties the stored watch id.
        assertEquals("", runBlocking { db.get(ctx, "msCalendarWatchId") })
    }

    @Test
    fun j44_signOutForgetsTheAccount() {
        openFromPush().use {
            waitFor("pat@outlook.example")
            rule.onNodeWithContentDescription("More Commands").performClick()
            rule.onNodeWithText("Sign Out").performClick()
            rule.onNodeWithText("Are you sure you want to sign out of Outlook?").assertExists()
            // More than one node can match, so the first match is clicked.
            rule.onAllNodes(androidx.compose.ui.test.hasText("Sign Out") and androidx.compose.ui.test.hasClickAction())[0].performClick()
            rule.waitUntil(10000) { rule.onAllNodesWithTextCount("pat@outlook.example") == 0 }
        }
    }

    /** An alarm counts as changed when its event's start moved (not its end), and as deleted when its event is gone. */
    @Test
    fun eventsCountAsNewChangedOrDeletedByStart() {
        runBlocking {
            val dao = db.getDatabase(ctx).alarmDao()
            // Same start, other end: unchanged, no row.
            dao.insert(eventAlarm("Dentist", srcId("dentist", dentist, dentist.plusHours(2)), dentist.minusMinutes(5)))
            // The review was a day later.
            val was = dentist.plusDays(7)
            dao.insert(eventAlarm("Review", srcId("review", was, was.plusHours(1)), was.minusMinutes(5)))
            // Its event is no longer on the calendar.
            dao.insert(eventAlarm("Gone", srcId("gone", was, was.plusHours(1)), was.minusMinutes(5)))
        }
        openFromPush().use {
            waitFor("New 0, Changed 1, Deleted 1")
            assertEquals(0, rule.onAllNodesWithTextCount("Dentist"))
            waitFor("Was ", substring = true)
            waitFor("Event deleted")
            // Saving from the changed row moves the review's alarm to 5 minutes before its event.
            rule.onNodeWithContentDescription("Edit Alarm for Event").performClick()
            waitFor("Save")
            // Set just before Save, since this class's setUp does not allow exact alarms.
            ShadowAlarmManager.setCanScheduleExactAlarms(true)
            rule.onNodeWithText("Save").performClick()
            val start = dentist.plusDays(6)
            fun review() = runBlocking { db.getDatabase(ctx).alarmDao().getAll() }.single { it.name == "Review" }
            // Waits for the srcId to carry the start six days after the dentist time; 09:00 minus
            // five minutes gives 8:55.
            rule.waitUntil(10000) { review().srcId == srcId("review", start, start.plusHours(1)) }
            assertEquals(listOf("8:55", start.minusMinutes(5).toInstant().toEpochMilli()), listOf("${review().hour}:${review().min}", review().ringMills))
        }
    }

    private fun runDailyWorker() {
        // Builds WorkerParameters by hand, with fresh executors and two updater callbacks that
        // return futures never completed.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            Executors.newSingleThreadExecutor(), WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()),
            WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        // Calls doWork directly, so the worker runs once on this thread without WorkManager.
        runBlocking { DailyTaskWorker(ctx, params).doWork() }
    }

    /**
     * Alternates draining the main looper with 20 ms sleeps for up to 10 s, so main-thread work
     * posted by the worker can run. The final assertTrue fails the test if the condition still
     * does not hold.
     */
    private fun idleUntil(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(cond())
    }

    @Test
    fun j24_dailyWorkerRenewsAnExpiringSubscription() {
        // Stores an account name under msal_standin before the worker runs;
        // renewalIsDrivenByExpiry leaves it out and expects a sign-in failure.
        ctx.getSharedPreferences("msal_standin", Context.MODE_PRIVATE).edit().putString("account", "pat@outlook.example").commit()
        val id = storeWatch(Instant.now().plusSeconds(3600))
        runDailyWorker()
        // An hour from expiry, the worker must push the expiry past two days and then store the
        // server's expiry text.
        idleUntil { graph.subscriptions[id]!!.expirationDateTime.isAfter(Instant.now().plusSeconds(2 * 86400)) }
        idleUntil { runBlocking { db.get(ctx, "msCalendarWatchExp") } == graph.subscriptions[id]!!.expirationDateTime.toString() }
    }

    /** Renewal waits until the expiry is under a day away, and without a signed-in account it fails and says so. */
    @Test
    fun renewalIsDrivenByExpiry() {
        // Two days out is not yet due: after the worker and 20 looper passes, the server's expiry
        // is unchanged.
        val exp = Instant.now().plusSeconds(2 * 86400)
        val id = storeWatch(exp)
        runDailyWorker()
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(exp, graph.subscriptions[id]!!.expirationDateTime)

        // A second watch due in an hour replaces the stored id. Without a stored account name the
        // worker logs the sign-in failure, and that subscription's expiry stays as it was.
        val soon = Instant.now().plusSeconds(3600)
        storeWatch(soon)
        runDailyWorker()
        idleUntil { runBlocking { db.getDatabase(ctx).logDao().getAll() }.any { it.content == "Failed to sign in and renew MS subscription" } }
        assertEquals(soon, graph.subscriptions.values.first { it.id != id }.expirationDateTime)
    }

    companion object {
        // One of each for the run: the app's API client keeps the first backend address it is given.
        val graph by lazy { GraphServer().start() }
        val backend by lazy { AccountServer().start() }
        /**
         * Screen texts the tests click, kept in one place.
         */
        const val OUTLOOK_MENU = "Outlook Calendar"
        const val SIGN_IN = "Sign In"
        const val SUBSCRIBE = "Subscribe"
        const val RENEW = "Renew"
        const val UNSUBSCRIBE = "Unsubscribe"
    }
}
