/*
 * UI tests for the screens reached from the alarm list's More Commands menu: contacts, sharing,
 * settings, help, About and the screens under About. Each test launches MainActivity through
 * ActivityScenario, clicks through open() or openFromAbout(), then checks stored rows, settings,
 * or the intents the app started. setUp runs startProviders, then db.init, then stores termsAgreed
 * as yes, all before any launch. Some tests call loaders, steppers or purge classes directly
 * instead of going through the UI. Started activities are popped one at a time from the shadow
 * application's queue by startedIntent.
 */
package com.talrivia.alarm

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.talrivia.a2g.models.Alarm
import com.talrivia.a2g.models.Contact
import com.talrivia.a2g.models.Log
import com.talrivia.a2g.models.al
import com.talrivia.a2g.models.db
import com.talrivia.a2g.models.env
import com.talrivia.a2g.models.shortStr
import com.talrivia.a2g.parts.str2contact
import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.util.ReflectionHelpers

/** Contacts, sharing, settings, help, about, system info and debug (jobs J45-J56). */
@RunWith(AndroidJUnit4::class)
class ScreensTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val ctx: Context = ApplicationProvider.getApplicationContext()
    /**
     * This is a getter, so the database is looked up again at each use.
     */
    private val room get() = db.getDatabase(ctx)
    /**
     * A day in seconds. Log timestamps are in seconds and use it directly; file times multiply it
     * by 1000.
     */
    private val day = 24 * 3600L

    @Before
    fun setUp() {
        startProviders(ctx)
        db.init(ctx)
        runBlocking { db.set(ctx, "termsAgreed", "yes") }
    }

    /**
     * Returns the stored string, or null when the setting was never written.
     */
    private fun setting(name: String) = runBlocking { db.get(ctx, name) }

    private fun launch() = ActivityScenario.launch(MainActivity::class.java)

    /** Starts the app and opens an item of the alarm list's menu. */
    private fun open(item: String) = launch().also {
        rule.onNodeWithContentDescription("More Commands").performClick()
        rule.onNodeWithText(item).performClick()
        rule.waitForIdle()
    }

    private fun openFromAbout(button: String) = open("About").also {
        rule.onNodeWithText(button).performScrollTo().performClick()
        rule.waitForIdle()
    }

    /**
     * Each call pops one activity from the queue, so the calls must follow the order of the clicks
     * that started them.
     */
    private fun startedIntent(): Intent = shadowOf(ctx as Application).nextStartedActivity

    private fun addContact(name: String, email: String) {
        rule.onNodeWithContentDescription("New Contact").performClick()
        // Fields are matched by their label text together with a set-text action, so only the
        // editable field matches, not some other text with the same words.
        rule.onNode(hasSetTextAction() and hasText("E-mail")).performTextInput(email)
        rule.onNode(hasSetTextAction() and hasText("Name")).performTextInput(name)
        rule.onNodeWithText("Save").performClick()
        rule.waitForIdle()
    }

    @Test
    fun contactsAreAddedEditedAndListed() {
        open("Contacts").use {
            addContact("Bea", "bea@example.org")
            addContact("Cy", "cy@example.org")
            // Clicking the name opens the editor, and the field is then found by its current
            // e-mail text.
            rule.onNodeWithText("Cy").performClick()
            rule.onNodeWithText("cy@example.org").performTextReplacement("cy@example.net")
            rule.onNodeWithContentDescription("Edit Contact Done").performClick()
            rule.waitForIdle()
            rule.onNodeWithText("bea@example.org").assertExists()
            rule.onNodeWithText("cy@example.net").assertExists()
        }
        // associate keys on the name, so two contacts with the same name would collapse into one
        // entry.
        val stored = runBlocking { room.contactDao().getAll() }.associate { it.name to it.email }
        assertEquals(mapOf("Bea" to "bea@example.org", "Cy" to "cy@example.net"), stored)
    }


    @Test
    fun alarmIsSharedInGroupModeWithPickedContacts() {
        // With the 24-hour setting, the alarm summary reads 23:59.
        Settings.System.putString(ctx.contentResolver, Settings.System.TIME_12_24, "24")
        val ring = ZonedDateTime.now().withHour(23).withMinute(59).toInstant().toEpochMilli()
        runBlocking {
            room.contactDao().upsert(Contact("g1", "bea@example.org", "Bea", false))
            room.contactDao().upsert(Contact("g2", "cy@example.org", "Cy", false))
            // The gid "gym" is what findByGid uses later to find this alarm's shares.
            room.alarmDao().insert(Alarm(0, "gym", 23, 59, ZoneId.systemDefault().id, "Gym", "", 2, "0,1,2,3,4,5,6,7", "", 50, false, 5, false, ring, false, 0, ""))
        }
        // the contact picker's rows come from the database after it opens
        fun openPicker() {
            rule.onNodeWithContentDescription("Edit").performClick()
            // The picker's rows load asynchronously, so the helper waits up to five seconds for
            // toggleable nodes.
            rule.waitUntil(5000) { rule.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() }
        }
        // Shares are read from the database again on each call.
        fun shares() = runBlocking { room.shareDao().getFor(room.alarmDao().findByGid("gym")!!.id) }
        launch().use {
            rule.onAllNodesWithText("Gym")[0].performClick()
            rule.onNodeWithContentDescription("Share Alarm").performClick()
            rule.onNodeWithText("23:59 Everyday").assertExists()
            // the notice: insurance mode shows the picker; minute digits 1 and 5
            rule.onAllNodes(isSelectable())[0].performClick()
            rule.onAllNodesWithText("0")[2].performClick()
            rule.onNodeWithText("1").performClick()
            // the keypad's fifth key lies past the edge of Robolectric's narrow screen
            rule.onNodeWithText("5").performSemanticsAction(SemanticsActions.OnClick)
            rule.onAllNodes(isSelectable())[1].performClick()
            openPicker()
            // Bea checked and unchecked again: only Cy is picked
            rule.onAllNodes(isToggleable())[0].performClick()
            rule.onAllNodes(isToggleable())[1].performClick()
            rule.onAllNodes(isToggleable())[0].performClick()
            rule.onNodeWithContentDescription("OK").performClick()
            // neither Cancel nor Back takes the picked contacts away
            openPicker()
            rule.onAllNodes(isToggleable())[0].performClick()
            rule.onNodeWithContentDescription("Cancel").performClick()
            openPicker()
            rule.onAllNodes(isToggleable())[0].performClick()
            it.onActivity { a -> a.onBackPressedDispatcher.onBackPressed() }
            rule.onNodeWithText("Send invite to people").performScrollTo().performClick()
            // Each round idles the UI before querying, until a share row has been written.
            rule.waitUntil(5000) { rule.waitForIdle(); shares().isNotEmpty() }
        }
        val share = shares().single()
        assertEquals(2, share.ringMode)
        // Digits 1 then 5 give 0 hours and 15 minutes; the contacts are stored as name, tab,
        // e-mail for the one picked contact.
        assertEquals(0 to 15, share.delayHour to share.delayMin)
        assertEquals("Cy\tcy@example.org", share.contacts)
    }

    @Test
    fun contactStringsKeepTabsAndNewlinesInNames() {
        // The names and e-mails contain a tab, a newline, a trailing backslash and a literal
        // backslash-t, so the string form has to escape them and still round-trip.
        val contacts = setOf(Contact("g1", "ann@example.org", "Ann\tLee", false), Contact("g2", "bo\\t@example.org", "Bo\nBerg\\", true))
        runBlocking { contacts.forEach { room.contactDao().upsert(it) } }
        val text = mutableStateOf("")
        runBlocking { ContactsLoader(ctx, text, mutableStateOf("")).load() }
        // Comparing sets ignores the order in which the loader wrote the contacts.
        assertEquals(contacts, str2contact(text.value).toSet())
    }

    @Test
    fun settingsStepsTheDaysPerPage() {
        // en-US puts the month first: "Dec 16 - Dec 19"
        val locale = Locale.getDefault()
        // The default locale is restored in finally so that later tests keep their own.
        Locale.setDefault(Locale.US)
        try {
            open("Settings").use {
                rule.onNodeWithContentDescription("Next Day").performClick()
                rule.onNodeWithText("4").assertExists()
                it.onActivity { a -> a.onBackPressedDispatcher.onBackPressed() }
                val today = LocalDate.now()
                val md = DateTimeFormatter.ofPattern("MMM dd", Locale.US)
                // The header must show today through three days later, four days in all, formatted
                // with MMM dd in en-US.
                rule.waitUntil(10000) { rule.waitForIdle(); rule.onAllNodesWithTextCount("${today.format(md)} - ${today.plusDays(3).format(md)}") == 1 }
            }
        } finally {
            Locale.setDefault(locale)
        }
        // The new value is stored as a string only once the screen has closed.
        assertEquals("4", setting("daysPerPage"))
    }

    @Test
    fun daysPerPageStaysWithinOneToSeven() {
        val days = mutableIntStateOf(7)
        val message = mutableStateOf("")
        // With direction 1 at 7 the value stays 7; below, direction 0 at 1 stays 1. Neither call
        // writes the setting.
        AlarmCountStepper(1, ctx, days, message)()
        assertEquals(7, days.intValue)
        days.intValue = 1
        AlarmCountStepper(0, ctx, days, message)()
        assertEquals(1, days.intValue)
        assertNull(setting("daysPerPage"))
        runBlocking { db.set(ctx, "daysPerPage", "9"); DaysPerPageLoader(ctx, days, message).load() }
        // A stored 9 lies outside one to seven and loads as 3, not 7.
        assertEquals(3, days.intValue)
    }

    @Test
    fun helpShowsItsTips() {
        val maker = Build.MANUFACTURER
        // devices report their maker in lower case
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", "samsung")
        try {
            open("Help").use {
                rule.onNodeWithText("Do not disturb mode").assertExists()
                rule.onNodeWithText("Banner notifications").assertExists()
            }
        } finally {
            ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", maker)
        }
    }

    @Test
    fun aboutShowsThePackageAndOpensTheLinks() {
        open("About").use {
            rule.onNodeWithText("Package: ${ctx.packageName}").assertExists()
            rule.onNodeWithText("Terms of Service").performScrollTo().performClick()
            // Each link click starts an activity whose data string is checked in the order of the
            // clicks.
            assertEquals("https://vendor.example/app/terms.html", startedIntent().dataString)
            rule.onNodeWithText("Privacy Policy").performScrollTo().performClick()
            assertEquals("https://vendor.example/app/privacy.html", startedIntent().dataString)
        }
    }


    @Test
    fun systemInfoListsLogsAndScheduledAlarms() {
        // The ring is an hour ahead with seconds and nanos cleared.
        val ring = ZonedDateTime.now().plusHours(1).withSecond(0).withNano(0)
        // The fixed id of 7 makes the content description "Alarm 7 is set" predictable.
        val alarm = Alarm(7, "", ring.hour, ring.minute, ZoneId.systemDefault().id, "Gym", "", 2, "0,1,2,3,4,5,6,7", "", 50, false, 5, false, ring.toInstant().toEpochMilli(), false, 0, "")
        runBlocking {
            room.alarmDao().insert(alarm)
            ShadowAlarmManager.setCanScheduleExactAlarms(true)
            al.schedule(ctx, alarm)
            db.info(ctx, "hello from the log")
        }
        // The log's timestamp is needed to find its row by the formatted date text.
        val ts = runBlocking { room.logDao().getAll() }.first { it.content == "hello from the log" }.ts
        openFromAbout("System Info").use {
            rule.onNodeWithText("hello from the log", substring = true).assertExists()
            rule.onNodeWithText("Alarms").performClick()
            rule.onNodeWithContentDescription("Alarm 7 is set").assertExists()
            rule.onNodeWithText("Next Alarm").performClick()
            rule.onNodeWithContentDescription("next alarm").assertExists()
            // the log's row belongs to no alarm (id 0): the alarm view opens empty
            rule.onNodeWithText("Logs").performClick()
            rule.onAllNodesWithText(env.tsToShortDateFullStr(ts))[0].performClick()
            rule.waitForIdle()
            rule.onNodeWithContentDescription("Share Alarm").assertExists()
        }
    }

    @Test
    fun systemInfoSharesTheSessionLogAndOpensNotificationSettings() {
        openFromAbout("System Info").use {
            rule.onNodeWithContentDescription("play").performClick()
            // The started activity wraps the ACTION_SEND intent in EXTRA_INTENT, and its text must
            // equal env.logs joined by newlines.
            val send = startedIntent().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals(env.logs.joinToString("\n"), send.getStringExtra(Intent.EXTRA_TEXT))
            rule.onNodeWithContentDescription("my icon").performClick()
            rule.onNodeWithText("Notification Settings").performClick()
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, startedIntent().action)
        }
    }

    @Test
    fun systemInfoPurgesOldLogs() {
        val now = System.currentTimeMillis() / 1000
        runBlocking {
            // One row is eight days old and one is current; only the old one should survive the
            // purge.
            room.logDao().insert(Log(alarmId = 0, ts = now - 8 * day, type = 1, ringMills = 0, content = "old"))
            room.logDao().insert(Log(alarmId = 0, ts = now, type = 1, ringMills = 0, content = "new"))
        }
        openFromAbout("System Info").use {
            rule.onNodeWithContentDescription("Delete All Logs").performClick()
            rule.onNodeWithText("OK").performClick()
            rule.waitForIdle()
        }
        assertEquals(listOf("new"), runBlocking { room.logDao().getAll() }.map { it.content })
    }

    @Test
    fun purgeDeletesRecordingsOlderThanSevenDays() {
        val dir = ctx.getExternalFilesDir(null)!!
        // The files' ages are eight and six days, in milliseconds, which puts the seven-day limit
        // between them.
        val old = File(dir, "1-100.3gp").apply { writeText("a"); setLastModified(System.currentTimeMillis() - 8 * day * 1000) }
        val recent = File(dir, "1-200.3gp").apply { writeText("b"); setLastModified(System.currentTimeMillis() - 6 * day * 1000) }
        // The purge class is invoked directly, without opening any screen.
        runBlocking { LogPurgeAndLoad(ctx, mutableStateOf(""), mutableStateOf(true), mutableStateOf(""))() }
        assertFalse(old.exists())
        assertTrue(recent.exists())
    }

    @Test
    fun debugTurnsRecordingOnAndOff() {
        // RECORD_AUDIO is granted first so that the toggle can turn recording on.
        shadowOf(ctx as Application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        openFromAbout("Debug").use {
            // onNode requires exactly one toggleable node on the Debug screen.
            rule.onNode(isToggleable()).performClick()
            rule.waitForIdle()
            assertEquals("yes", setting("recordAlarm"))
            rule.onNode(isToggleable()).performClick()
            rule.waitForIdle()
        }
        assertEquals("no", setting("recordAlarm"))
    }
}
