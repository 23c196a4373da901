/*
 * Drives an alarm from saving to ringing under Robolectric. Each test saves an alarm row,
 * schedules it and fires the AlarmManager entry. fire() then builds SoundService by hand from the
 * START intent that the receiver asked for, and deliver() passes later intents such as SNOOZE or
 * DISMISS to that same running service. Work runs on the main looper and on background threads, so
 * every check polls through waitFor, which idles the looper and retries a getter for up to ten
 * seconds. Results are read back from the alarm and log tables, the shadowed AlarmManager and
 * NotificationManager, and the service's last foreground notification.
 */
package com.talrivia.alarm

import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.sun.net.httpserver.HttpServer
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.talrivia.a2g.models.Alarm
import com.talrivia.a2g.models.DailyTaskWorker
import com.talrivia.a2g.models.AlarmReceiver
import com.talrivia.a2g.models.LOG_AUTO_DISMISSED
import com.talrivia.a2g.models.LOG_DISMISSED
import com.talrivia.a2g.models.LOG_INFO
import com.talrivia.a2g.models.LOG_RANG
import com.talrivia.a2g.models.LOG_RECORDING
import com.talrivia.a2g.models.LOG_SET
import com.talrivia.a2g.models.LOG_SNOOZED
import com.talrivia.a2g.models.LOG_TZONE_CHANGE
import com.talrivia.a2g.models.ScheduleScreenModel
import com.talrivia.a2g.models.al
import com.talrivia.a2g.models.db
import com.talrivia.a2g.models.dispTime
import com.talrivia.a2g.models.env
import com.talrivia.a2g.models.sounds
import java.net.InetSocketAddress
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer

/** Jobs J14-J23: schedule, ring, alarm screen, snooze/dismiss/timeout, fetch alarms, recording, boot, time zone. */
@RunWith(AndroidJUnit4::class)
class RingTest {
    /**
     * The rule is empty, so each test launches its activity through ActivityScenario, and the rule
     * then finds nodes in whatever activity is up.
     */
    @get:Rule
    val rule = createEmptyComposeRule()
    private val ctx: Application = ApplicationProvider.getApplicationContext()
    /**
     * This is a getter rather than a stored value, so every access fetches the shadow again.
     */
    private val alarmManager get() = shadowOf(ctx.getSystemService(AlarmManager::class.java))
    private val notifications get() = shadowOf(ctx.getSystemService(NotificationManager::class.java))
    /**
     * Each controller that fire() builds is kept here so tearDown can destroy it; otherwise a
     * service from one test would still be running in the next.
     */
    private val services = mutableListOf<ServiceController<SoundService>>()

    @Before
    fun setUp() {
        db.init(ctx)
        // The shadow then reports that exact alarms may be scheduled, so the trigger times read by
        // peekNextScheduledAlarm are the exact ones.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Every media source looks like a 60 000 ms clip with no preparation delay, so the shadow
        // player can prepare and play whatever sound the alarm names.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
    }

    @After
    fun tearDown() = services.forEach { it.destroy() }

    /**
     * This is the full path: schedule, fire, check the notification and sound, open the
     * full-screen activity from the notification's own intent, dismiss, then check that the
     * service stopped and the player was released.
     */
    @Test
    fun alarmTwoMinutesAheadRingsShowsTheAlarmScreenAndIsDismissed() {
        val a = save(alarm("Wake up", notes = "Take the keys"))
        // The test treats an empty string returned by al.schedule as success.
        assertEquals("", runBlocking { al.schedule(ctx, a) })
        // The stored ringMills must equal the trigger time handed to AlarmManager, to the
        // millisecond.
        assertEquals(a.ringMills, alarmManager.peekNextScheduledAlarm()!!.triggerAtTime)
        assertTrue(logTypes(a.id).contains(LOG_SET))
        assertTrue(runBlocking { al.isSet(ctx, a) })

        val service = fire()
        // the daily alarm is set again for tomorrow
        assertEquals((a.ringMills + 86_400_000) / 60_000 * 60_000, alarmManager.peekNextScheduledAlarm()!!.triggerAtTime)
        val n = waitFor("alarm notification") { shadowOf(service.get()).lastForegroundNotification }
        assertEquals("alarm2g_alarms", n.channelId)
        assertEquals("Wake up", n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(a.dispTime(), n.extras.getString(Notification.EXTRA_TEXT))
        // takeIf { it } turns false into null, so waitFor keeps polling until the player is
        // actually playing rather than merely existing.
        waitFor("sound") { sounds.mplayer?.isPlaying?.takeIf { it } }
        assertTrue(logTypes(a.id).contains(LOG_RANG))

        ActivityScenario.launch<AlarmActivity>(shadowOf(n.fullScreenIntent).savedIntent).use {
            rule.onNodeWithText(a.dispTime()).assertExists()
            rule.onNodeWithText("Wake up").assertExists()
            rule.onNodeWithText("Snooze").assertExists()
            rule.onNodeWithText("Dismiss").performClick()
            // The click only sends an intent, and Robolectric does not run services on its own, so
            // deliver hands that DISMISS intent to the running service before the log is awaited.
            deliver(service, SoundService.Actions.DISMISS)
            waitForLog(a.id, LOG_DISMISSED)
            // Notes are shown after dismissing, the screen stays.
            rule.onNodeWithText("Take the keys").assertExists()
            rule.onNodeWithText("Share").assertExists()
        }
        // The service must stop itself, and sounds.mplayer must be back to null.
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        assertEquals(null, sounds.mplayer)
    }

    @Test
    fun snoozeFromTheNotificationSetsAnExactAlarmFiveMinutesLater() {
        val a = save(alarm("Nap"))
        runBlocking { al.schedule(ctx, a) }
        val service = fire()
        val n = waitFor("alarm notification") { shadowOf(service.get()).lastForegroundNotification }
        // single fails when the notification has no Snooze action or has more than one.
        val snooze = n.actions.single { it.title == "Snooze" }
        // The time is taken before sending so that it bounds the window for the new ring time from
        // below.
        val before = env.nowMills()
        snooze.actionIntent.send()
        deliver(service, SoundService.Actions.SNOOZE)
        waitForLog(a.id, LOG_SNOOZED)

        // The new ring must fall between five minutes and five minutes plus five seconds after
        // `before`. For example, a `before` of 1 000 000 accepts values from 1 300 000 to 1 305
        // 000, which leaves room for the time the snooze handling takes.
        val ring = waitFor("new ring time") { stored(a.id).ringMills.takeIf { it - before in 5 * 60_000L..5 * 60_000L + 5_000 } }
        val next = alarmManager.peekNextScheduledAlarm()!!
        assertEquals(ring, next.triggerAtTime)
        // The new entry's PendingIntent targets AlarmReceiver, which is the same path that fire()
        // drives.
        assertEquals(AlarmReceiver::class.java.name, shadowOf(next.operation).savedIntent.component!!.className)
    }

    @Test
    fun theFullScreenAlarmSnoozesOnAVolumeKey() {
        val a = save(alarm("Keys"))
        runBlocking { al.schedule(ctx, a) }
        val service = fire()
        val n = waitFor("alarm notification") { shadowOf(service.get()).lastForegroundNotification }
        ActivityScenario.launch<AlarmActivity>(shadowOf(n.fullScreenIntent).savedIntent).use { scenario ->
            rule.onNodeWithText("Keys").assertExists()
            // onKeyDown is called directly on the activity, with no real key dispatch.
            scenario.onActivity { it.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)) }
            // The SNOOZE intent that the activity started is inspected here but not delivered to
            // the service.
            val snooze = shadowOf(ctx).nextStartedService
            assertEquals(SoundService.Actions.SNOOZE.toString(), snooze.action)
            // The alarm id travels as a string extra under ALARM_ID.
            assertEquals(a.id.toString(), snooze.getStringExtra("ALARM_ID"))
        }
    }

    @Test
    fun thePowerButtonSnoozesTheRingingAlarm() {
        val a = save(alarm("Power"))
        runBlocking { al.schedule(ctx, a) }
        val service = fire()
        waitFor("alarm notification") { shadowOf(service.get()).lastForegroundNotification }
        // Nothing is delivered by hand in this test, so the snooze log must come from whatever
        // receives the SCREEN_OFF broadcast itself.
        ctx.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        waitForLog(a.id, LOG_SNOOZED)
    }

    @Test
    fun anUnansweredAlarmIsAutoDismissedAfterItsTimeoutWithAMissedAlarmMessage() {
        val a = save(alarm("Late", timeoutMin = 1))
        runBlocking { al.schedule(ctx, a) }
        val service = fire()
        // The timeout is set before the sound starts.
        waitFor("playing sound") { logs(a.id).firstOrNull { it.content == "playing sound" } }
        // After 59 seconds of looper time there is still no auto-dismiss; one more second reaches
        // the one-minute timeout, so the boundary sits at exactly 60 seconds.
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS)
        assertTrue(!logTypes(a.id).contains(LOG_AUTO_DISMISSED))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        waitForLog(a.id, LOG_AUTO_DISMISSED)
        val missed = "You missed the alarm at ${a.dispTime()}"
        val message = waitFor("missed-alarm message") {
            notifications.allNotifications.firstOrNull { it.extras.getString(Notification.EXTRA_TEXT) == missed }
        }
        // The missed-alarm message uses a different channel from the ringing notification.
        assertEquals("alarm2g_system", message.channelId)
    }

    @Test
    fun aFetchAlarmIsSuppressedBelowItsThresholdAndRingsAtOrAboveIt() {
        // Port 0 lets the system pick a free port; a backlog of 0 takes the default.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { ex ->
            val body = """{"status":"ok","ts":"2026-12-16T08:00:00Z","value":${ex.requestURI.path.drop(1)}}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val url = "http://localhost:${server.address.port}/"
            // The URL in the notes selects the value the server returns. With 40 the alarm is
            // expected to be suppressed, and with 50 it rings, so the boundary value itself rings.
            val low = save(alarm("fetch/50", notes = url + "40"))
            runBlocking { al.schedule(ctx, low) }
            fire()
            waitFor("suppressed") { logs(low.id).firstOrNull { it.type == LOG_INFO && it.content == "suppressed" } }
            assertTrue(notifications.notificationChannels.any { it.id == "alarm2g_data" })
            // A suppressed alarm is logged as dismissed and never logs "playing sound".
            assertTrue(logTypes(low.id).contains(LOG_DISMISSED))
            assertTrue(logs(low.id).none { it.content == "playing sound" })

            // The name is the same as before, so only the fetched value differs between the two
            // alarms.
            val high = save(alarm("fetch/50", notes = url + "50"))
            runBlocking { al.schedule(ctx, high) }
            val rings = fire()
            waitFor("playing sound") { logs(high.id).firstOrNull { it.content == "playing sound" } }
            assertEquals("alarm2g_alarms", shadowOf(rings.get()).lastForegroundNotification.channelId)
        } finally {
            // The server stops with no delay, in finally, so the port is freed even when an
            // assertion fails.
            server.stop(0)
        }
    }

    @Test
    fun theRingingAlarmIsRecordedWhenTheDebugSettingIsOn() {
        // Recording is switched on before the alarm fires.
        runBlocking { db.set(ctx, "recordAlarm", "yes") }
        val a = save(alarm("Record"))
        runBlocking { al.schedule(ctx, a) }
        fire()
        val rec = waitForLog(a.id, LOG_RECORDING)
        // The file name is the id, a dash, the ring time in whole seconds, then .3gp. For example,
        // id 3 with ringMills 90 500 gives "3-90.3gp".
        assertEquals("${a.id}-${a.ringMills / 1000}.3gp", rec.content)
    }

    @Test
    fun theDailyWorkerSetsTheNextDaysAlarmsThatAreNotSet() {
        // Hours two and three ahead wrap through % 24, so 23 + 2 gives 1. Only Set is scheduled,
        // which leaves Lost missing from AlarmManager.
        val lost = save(alarm("Lost", hour = (LocalTime.now().hour + 2) % 24))
        val set = save(alarm("Set", hour = (LocalTime.now().hour + 3) % 24))
        runBlocking { al.schedule(ctx, set) }
        // What the startup provider does on a device.
        if (!WorkManager.isInitialized()) WorkManager.initialize(ctx, Configuration.Builder().build())
        WorkManager.getInstance(ctx).enqueue(OneTimeWorkRequestBuilder<DailyTaskWorker>().build())
        // The worker's summary log is stored under alarm id 0.
        waitFor("worker done") { logs(0).firstOrNull { it.content.startsWith("Recreated alarms") } }
        // A count of 1 means only Lost was recreated; Set was already in AlarmManager.
        assertEquals("Recreated alarms 1", logs(0).first { it.content.startsWith("Recreated alarms") }.content)
        assertTrue(logs(lost.id).any { it.content.startsWith("Recreated alarm ") })
        assertTrue(runBlocking { al.isSet(ctx, lost) })
    }

    @Test
    fun afterARebootTheActiveAlarmsAreSetAgain() {
        // A ringMills of 1 000 is long past and acts as a marker: the wait below ends as soon as
        // any other value has been stored.
        val a = save(alarm("Daily", daysType = 2, days = "1,2,3,4,5,6,7").apply { ringMills = 1_000 })
        ctx.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        val ring = waitFor("new ring time") { stored(a.id).ringMills.takeIf { it != 1_000L } }
        assertEquals(ring, alarmManager.peekNextScheduledAlarm()!!.triggerAtTime)
        assertTrue(ring > env.nowMills())
        // Read in the alarm's own zone, the new ring time keeps the alarm's hour and minute.
        assertEquals(a.hour to a.min, Instant.ofEpochMilli(ring).atZone(ZoneId.of(a.tz)).let { it.hour to it.minute })
    }

    @Test
    fun aTimeZoneChangeKeepsSameLocalAlarmsAndShiftsTheOthers() {
        // Both alarms ring at 07:00 in Rome; only sameLocal differs between them.
        val local = save(alarm("Local", tz = "Europe/Rome", hour = 7, sameLocal = true))
        val fixed = save(alarm("Fixed", tz = "Europe/Rome", hour = 7, sameLocal = false))
        // The new zone arrives only as the broadcast's EXTRA_TIMEZONE; the JVM default zone is not
        // changed.
        ctx.sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED).putExtra(Intent.EXTRA_TIMEZONE, "Asia/Tokyo"))
        val l = waitFor("local alarm moved") { stored(local.id).takeIf { it.tz == "Asia/Tokyo" } }
        val f = waitFor("fixed alarm moved") { stored(fixed.id).takeIf { it.tz == "Asia/Tokyo" } }
        assertTrue(logTypes(fixed.id).contains(LOG_TZONE_CHANGE) && logTypes(local.id).contains(LOG_TZONE_CHANGE))
        // The sameLocal alarm keeps 07:00 on the clock in Tokyo.
        assertEquals(7, l.hour)
        // The test expects the sameLocal alarm's new ring time to be the earliest entry that
        // AlarmManager holds.
        assertEquals(l.ringMills, alarmManager.peekNextScheduledAlarm()!!.triggerAtTime)
        // 07:00 in Rome is 15:00 in Tokyo (winter) or 14:00 (summer).
        assertEquals(ZonedDateTime.of(LocalDate.now(), LocalTime.of(7, 0), ZoneId.of("Europe/Rome"))
            .withZoneSameInstant(ZoneId.of("Asia/Tokyo")).hour, f.hour)
    }

    @Test
    fun theTimeZoneShiftOfEachDaysType() = runBlocking {
        val rome = "Europe/Rome"
        val tokyo = "Asia/Tokyo"
        // 2027-01-04 is a Monday; 23:30 in Rome is 07:30 the next day in Tokyo.
        val monday = ZonedDateTime.of(2027, 1, 4, 23, 30, 0, 0, ZoneId.of(rome)).toInstant().toEpochMilli()
        // Every alarm is built at 23:30 Rome with ringMills pinned to the same instant, so only
        // daysType and days vary between them.
        fun a(daysType: Int, days: String) = alarm("tz", tz = rome, hour = 23, min = 30, daysType = daysType, days = days)
            .apply { ringMills = monday }

        // A one-time alarm takes today's offsets.
        val once = a(0, "").also { ScheduleScreenModel.updateToTimeZone(ctx, it, tokyo) }
        val today = ZonedDateTime.of(LocalDate.now(), LocalTime.of(23, 30), ZoneId.of(rome)).withZoneSameInstant(ZoneId.of(tokyo))
        assertEquals(listOf(tokyo, today.hour, 30), listOf(once.tz, once.hour, once.min))

        // Only the date field moves ahead a day, because the ring falls on the next day in Tokyo;
        // the other fields stay as they are.
        val dated = a(1, "2027-01-04,-1,1,w").also { ScheduleScreenModel.updateToTimeZone(ctx, it, tokyo) }
        assertEquals("2027-01-05,-1,1,w", dated.days)

        val weekly = a(2, "1,3").also { ScheduleScreenModel.updateToTimeZone(ctx, it, tokyo) }
        // The weekday numbers each move up by one, and the hour becomes 7.
        assertEquals("2,4" to 7, weekly.days to weekly.hour)

        // 11 is the first Monday of every month; its Tokyo weekday is Tuesday.
        val monthly = a(3, "11").also { ScheduleScreenModel.updateToTimeZone(ctx, it, tokyo) }
        assertEquals("012" to 7, monthly.days to monthly.hour)
        // The first and second Mondays share a weekday; the third Tuesday rings two weeks later.
        val mondaysAndTuesday = a(3, "11,21,32").also { ScheduleScreenModel.updateToTimeZone(ctx, it, tokyo) }
        assertEquals("012,022,033", mondaysAndTuesday.days)
        // the stored next ring comes out of the conversion as it went in
        assertEquals(listOf(monday, monday), listOf(weekly.ringMills, monthly.ringMills))
    }

    /**
     * By default the alarm rings two minutes from now in its zone, seconds included. When an hour
     * is given, the alarm takes that hour and minute today if it is after now plus two minutes,
     * otherwise tomorrow. For example, if now plus two minutes is 10:00, hour 7 gives 07:00
     * tomorrow and hour 12 gives 12:00 today. The id of 0 is passed to insert.
     */
    private fun alarm(
        name: String, notes: String = "", timeoutMin: Int = 5, tz: String = ZoneId.systemDefault().id,
        hour: Int? = null, min: Int? = null, sameLocal: Boolean = false, daysType: Int = 0, days: String = "",
    ): Alarm {
        val ring = ZonedDateTime.now(ZoneId.of(tz)).plusMinutes(2)
        val zdt = if (hour == null) ring else ring.withHour(hour).withMinute(min ?: 0).let { if (it.isAfter(ring)) it else it.plusDays(1) }
        return Alarm(0, "", zdt.hour, zdt.minute, tz, name, notes, daysType, days, "ring", 50, false, timeoutMin,
            sameLocal, zdt.toInstant().toEpochMilli(), false, 0, "")
    }

    /**
     * The row is read back through getAll().last() to pick up the id the database assigned; this
     * relies on the newest row being listed last.
     */
    private fun save(a: Alarm): Alarm = runBlocking {
        val dao = db.getDatabase(ctx).alarmDao()
        dao.insert(a)
        dao.getAll().last()
    }

    /** Fires what AlarmManager holds and starts the service the receiver asked for. */
    private fun fire(): ServiceController<SoundService> {
        // The earliest scheduled entry is fired; a test fails here with a null pointer if nothing
        // is scheduled.
        alarmManager.fireAlarm(alarmManager.peekNextScheduledAlarm()!!)
        // Robolectric only records the receiver's startService call, so the START intent is taken
        // from the recorded queue.
        val start = waitFor("START") { shadowOf(ctx).nextStartedService }
        assertEquals(SoundService.Actions.START.toString(), start.action)
        // The service receives flags 0 and start id 1; deliver later uses start id 2.
        return Robolectric.buildService(SoundService::class.java, start).create().startCommand(0, 1)
            .also { services.add(it) }
    }

    /** Hands the intent just sent to the service to the running service. */
    private fun deliver(service: ServiceController<SoundService>, action: SoundService.Actions) {
        val intent = waitFor("$action") { shadowOf(ctx).nextStartedService }
        assertEquals(action.toString(), intent.action)
        // withIntent swaps in the new intent, so the running instance handles it through
        // onStartCommand.
        service.withIntent(intent).startCommand(0, 2)
    }

    /**
     * The !! fails the test if no row has that id.
     */
    private fun stored(id: Int) = runBlocking { db.getDatabase(ctx).alarmDao().getOne(id)!! }
    private fun logs(id: Int) = runBlocking { db.getDatabase(ctx).logDao().getForAlarm(id) }
    private fun logTypes(id: Int) = logs(id).map { it.type }
    private fun waitForLog(id: Int, type: Int) = waitFor("log $type") { logs(id).firstOrNull { it.type == type } }

    /**
     * Each round idles the main looper, then calls get and returns the first non-null result. It
     * sleeps 20 ms between rounds so background threads can progress. After ten seconds of
     * wall-clock time, check throws with the name of what was awaited.
     */
    private fun <T> waitFor(what: String, get: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }
}
