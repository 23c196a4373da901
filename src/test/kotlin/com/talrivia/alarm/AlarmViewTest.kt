/*
 * Stores one alarm an hour ahead through the shared rule helpers, opens its view screen by id and
 * works through its actions: details and logs, turning it off and on, the travel option, deletion,
 * editing and playback of a recorded ring. Results are checked both on screen and in the stored
 * alarm and log rows read back through the DAOs. Setup grants exact alarms and gives media files a
 * 60 s duration, as the editor tests do.
 */
package com.talrivia.alarm

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.talrivia.a2g.destinations.AlarmViewScreenDestination
import com.talrivia.a2g.models.LOG_RECORDING
import com.talrivia.a2g.models.db
import com.talrivia.a2g.models.env
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowMediaPlayer

// J9, J10a-e: the alarm view of one stored alarm.
@RunWith(AndroidJUnit4::class)
class AlarmViewTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    /**
     * An hour past now, so the stored alarm stays upcoming while the test runs.
     */
    private val future = env.nowMills() + 3_600_000

    @Before
    fun canRing() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
    }

    private fun dao() = db.getDatabase(rule.activity).alarmDao()
    private fun stored(id: Int) = runBlocking { dao().getOne(id) }

    private fun openMenuItem(text: String) {
        rule.tapIcon("More Commands")
        rule.tap(text)
    }

    @Test
    fun showsTheDetailsAndTheLogs() {
        // an event's alarm with a device ringtone, kept as "id\ttitle\turi": the ringtone's title and
        // the event's start and end show
        val a = rule.storeAlarm(newAlarm("Work", future).copy(sound = "42\tBell\tcontent://media/42",
            srcId = "e1\n${future / 1000 + 300}\n${future / 1000 + 2100}"))
        // A recording log row for this alarm, which the logs section lists by file name.
        runBlocking { db.log(rule.activity, a.id, future, LOG_RECORDING, "rec1.3gp") }
        rule.openScreen(AlarmViewScreenDestination(a.id))
        rule.onNodeWithText("Work").assertExists()
        rule.onNodeWithText("Mon, Tue, Wed, Thu, Fri").assertExists()
        rule.onNodeWithText("Auto dismiss after 15 minutes").assertExists()
        rule.onNodeWithText("Bell 60% ").assertExists()
        assertTrue(rule.screenTexts().any { it.startsWith("Event: ") && it.contains(" - ") })
        openMenuItem("Show/Hide Logs")
        // The logs sit below the details, so the list is scrolled until the row is composed.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("rec1.3gp", substring = true))
        rule.onNodeWithText("rec1.3gp", substring = true).assertExists()
    }

    @Test
    fun disablesAndEnablesTheAlarm() {
        val a = rule.storeAlarm(newAlarm("Work", future))
        rule.openScreen(AlarmViewScreenDestination(a.id))
        rule.tap("Disable Alarm")
        // Disabling asks for confirmation, and the stored flag is checked once Turn Off is tapped.
        rule.tap("Turn Off")
        rule.waitForIdle()
        assertTrue(stored(a.id)!!.disabled)
        rule.onNodeWithText("Alarm is off ").assertExists()
        rule.tap("Enable Alarm")
        rule.tap("Turn On")
        rule.waitForIdle()
        assertEquals(false, stored(a.id)!!.disabled)
    }

    @Test
    fun turnsOnTheTravelOption() {
        val a = rule.storeAlarm(newAlarm("Work", future))
        rule.openScreen(AlarmViewScreenDestination(a.id))
        openMenuItem("Same Local Time")
        // The option's title and its example are the text of a single node, joined by a newline.
        rule.tap("Keep local time\nThe alarm will go off at 7am in New York.")
        rule.tap("OK")
        rule.waitForIdle()
        assertTrue(stored(a.id)!!.sameLocal)
        rule.onNodeWithText("Same local time on any time zone").assertExists()
    }

    @Test
    fun deletesTheAlarmAndItsLogs() {
        val a = rule.storeAlarm(newAlarm("Work", future))
        runBlocking { db.log(rule.activity, a.id, future, LOG_RECORDING, "rec1.3gp") }
        rule.openScreen(AlarmViewScreenDestination(a.id))
        openMenuItem("Delete Alarm")
        rule.tap("Delete")
        rule.waitForIdle()
        assertNull(stored(a.id))
        // Deleting the alarm also removes its log rows.
        assertEquals(0, runBlocking { db.getDatabase(rule.activity).logDao().getForAlarm(a.id) }.size)
        assertEquals(0, rule.onAllNodesWithTextCount("Work"))
    }


    @Test
    fun editOpensTheEditorOnThisAlarm() {
        val a = rule.storeAlarm(newAlarm("Work", future))
        rule.openScreen(AlarmViewScreenDestination(a.id))
        rule.tapIcon("Edit Alarm")
        rule.waitForIdle()
        rule.onNodeWithText("Edit Alarm").assertExists()
        rule.onNodeWithText("Work").assertExists()
    }

    @Test
    fun playsAndStopsARecordedRing() {
        val a = rule.storeAlarm(newAlarm("Work", future))
        runBlocking { db.log(rule.activity, a.id, future, LOG_RECORDING, "rec1.3gp") }
        // Writes a 16-byte file under the recording's name in the app's external files dir, so
        // playback finds a file; its duration comes from the shadow player's info provider.
        java.io.File(rule.activity.getExternalFilesDir(null), "rec1.3gp").writeBytes(ByteArray(16))
        rule.openScreen(AlarmViewScreenDestination(a.id))
        openMenuItem("Show/Hide Logs")
        rule.tapIcon("Play")
        rule.tapIcon("Stop")
        rule.waitForIdle()
        // Stop brings the Play icon back.
        rule.onNodeWithContentDescription("Play").assertExists()
    }
}
