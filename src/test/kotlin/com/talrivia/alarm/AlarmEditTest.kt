/*
 * Exercises the alarm editor through the Compose UI of MainActivity. Each UI test opens the editor
 * for a new alarm, drives the keypad, days, repeat and sound pickers by their labels and icons,
 * saves, and reads the stored alarm back from the alarm DAO. Setup lets Robolectric grant exact
 * alarms and gives every media file a 60 s duration, so scheduling and sound preview can run. The
 * last test calls ScheduleScreenModel.getNextMillis directly and checks the next ring of each days
 * type against fixed UTC times.
 */
package com.talrivia.alarm

import android.app.AlarmManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.talrivia.a2g.destinations.AlarmEditScreenDestination
import com.talrivia.a2g.models.Alarm
import com.talrivia.a2g.models.ScheduleScreenModel
import com.talrivia.a2g.models.db
import com.talrivia.a2g.models.env
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowMediaPlayer

// J11-J13: the editor, its days and sound pickers, and the rules saving rests on.
@RunWith(AndroidJUnit4::class)
class AlarmEditTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    /**
     * ISO date string for tomorrow, so an alarm saved for 08:00 on it is in the future whatever
     * the time of day.
     */
    private val tomorrow = LocalDate.now().plusDays(1).toString()

    @Before
    fun canRing() {
        // Grants exact alarm scheduling in the shadow AlarmManager, which saving needs in order to
        // set the next alarm clock checked below.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Every media file the shadow player opens reports a 60 s duration, so a preview of the
        // chosen sound can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
    }

    private fun alarms() = runBlocking { db.getDatabase(rule.activity).alarmDao().getAll() }
    private fun click(text: String) = rule.tap(text)

    @Test
    fun createsAWeekdayAlarmWithSoundAndSavesIt() {
        rule.openScreen(AlarmEditScreenDestination(0, tomorrow, 8, 0, "", 1, ""))
        // 08:00 -> 07:30 on the digit keypad
        click("0")
        rule.tap("0", -1)
        click("7"); click("3")
        rule.tap("0", -1)
        // days: Monday to Friday
        rule.tapIcon("Select Days")
        click("Days of Week")
        listOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday").forEach { click(it) }
        click("OK")
        rule.onNodeWithText("Mon, Tue, Wed, Thu, Fri").assertExists()
        // sound: Beep at 60%
        rule.tapIcon("Select Sound")
        click("Beep")
        // Picked by position: the sixth selectable node gives the asserted 60% volume, so
        // reordering the sound screen breaks this step.
        rule.onAllNodes(isSelectable())[5].performSemanticsAction(SemanticsActions.OnClick)
        rule.tapIcon("Done")
        rule.onNodeWithText(" 60%").assertExists()
        rule.onNodeWithText("Name").performTextReplacement("Work")
        click("Save")

        val a = alarms().single()
        // Days of week are saved as daysType 2 with ISO numbers, Monday 1 to Friday 5, and the
        // sound as the key "beep" rather than its label.
        assertEquals(listOf(7, 30, 2, 60), listOf(a.hour, a.min, a.daysType, a.volume))
        assertEquals(listOf("Work", "1,2,3,4,5", "beep"), listOf(a.name, a.days, a.sound))
        val am = rule.activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Saving also sets the system's next alarm clock to the alarm's stored ring time.
        assertEquals(a.ringMills, am.nextAlarmClock.triggerTime)
    }

    @Test
    fun dateArrowsStepTheOneTimeDate() {
        rule.openScreen(AlarmEditScreenDestination(0, tomorrow, 8, 0, "Trip", 1, ""))
        // A lambda, so the clickable siblings of the Select Days icon are queried again after each
        // click instead of being held from a stale tree.
        val buttons = { rule.onNodeWithContentDescription("Select Days").onParent().onChildren().filter(hasClickAction()) }
        // the right arrow, twice: the day after tomorrow's next day
        repeat(2) { buttons()[1].performSemanticsAction(SemanticsActions.OnClick) }
        val date = LocalDate.now().plusDays(3)
        // Compares against env.alarmDaysStr for the one-time string "date,-1,0,d", so the test
        // does not copy the displayed date format.
        rule.onNodeWithText(env.alarmDaysStr(1, "$date,-1,0,d")).assertExists()
        buttons().assertCountEquals(3)
        click("Save")
        val a = alarms().single { it.name == "Trip" }
        // The ring time is 08:00 in the device's zone on that date, tomorrow plus two steps.
        assertEquals(date.atTime(8, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), a.ringMills)
    }

    @Test
    fun savingRejectsATimeAlreadyPast() {
        rule.openScreen(AlarmEditScreenDestination(0, LocalDate.now().minusDays(1).toString(), 8, 0, "Late", 1, ""))
        click("Save")
        rule.onNodeWithText("The alarm time has passed.").assertExists()
        assertEquals(0, alarms().size)
    }

    @Test
    fun daysPickersReturnWeekdayInMonthAndRepeatingDate() {
        // A fixed date that is never in the past; it is a Friday, a fact the last test also uses.
        rule.openScreen(AlarmEditScreenDestination(0, "2027-01-15", 8, 0, "", 1, ""))
        rule.tapIcon("Select Days")
        // a date repeating every 2 weeks, three times: a slow drag up by one step on each picker
        rule.tapIcon("Select Repeat")
        // The dialog holds exactly one toggleable node, and clicking it switches repeating on.
        rule.onNode(isToggleable() and hasAnyAncestor(isDialog())).performSemanticsAction(SemanticsActions.OnClick)
        dragPickerUp("1")
        click("Weeks"); click("Number"); click("Limited")
        dragPickerUp("2")
        click("Accept")
        rule.onNodeWithText("Repeats every 2 weeks, x3").assertExists()
        click("OK")
        // Once OK is pressed, the editor's days line holds the repeat text among other words,
        // hence the substring match.
        rule.onNodeWithText("Repeats every 2 weeks, x3", substring = true).assertExists()
        // 2nd Friday in March
        rule.tapIcon("Select Days")
        click("in Month"); click("Add Day")
        click("Second"); click("Friday"); click("MONTHLY"); click("March"); rule.tap("OK", -1)
        click("OK")
        rule.onNodeWithText("2nd Fri in March").assertExists()
    }

    /** Drags the picker showing the value up by about one step (half of its 80.dp) and lets it snap. */
    private fun dragPickerUp(value: String) {
        rule.onNode(hasText(value) and hasAnyAncestor(isDialog())).performTouchInput {
            // The long duration keeps the drag slow, so a low release velocity adds no fling and
            // the picker snaps near where the finger stopped.
            swipeUp(centerY, centerY - 50.dp.toPx(), durationMillis = 1000)
        }
        // Lets the snap settle before the next click reads the picker.
        rule.waitForIdle()
    }

    @Test
    fun deviceRingtoneIsKeptAsItsWholeEntry() {
        // the media provider holds one internal ringtone; RingtoneManager asks for _id, title, title,
        // title_key and puts the collection uri in the third column itself
        ShadowContentResolver.registerProviderInternal("media", object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
                MatrixCursor(projection).apply {
                    if (uri == MediaStore.Audio.Media.INTERNAL_CONTENT_URI) addRow(arrayOf(7, "Bell", "Bell", "bell"))
                }
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        })
        rule.openScreen(AlarmEditScreenDestination(0, tomorrow, 8, 0, "Gym", 1, ""))
        rule.tapIcon("Select Sound")
        // The storage entry's label comes from the app's resources, so the test follows whatever
        // text they hold.
        click(rule.activity.getString(R.string.storage))
        click("Bell")
        rule.onNode(hasText("Bell") and isSelectable()).assertIsSelected()
        rule.tapIcon("Done")
        click("Save")
        // A device sound is kept as id, title and collection uri joined by tabs; here that is row
        // id 7 and title Bell from the registered provider.
        assertEquals("7\tBell\tcontent://media/internal/audio/media", alarms().single().sound)
    }

    @Test
    fun nextRingOfEachDaysTypeAndRepeat() {
        fun next(daysType: Int, days: String, from: String): String {
            val a = Alarm(0, "g", 7, 30, "UTC", "", "", daysType, days, "beep", 60, false, 15, false, 0, false, 1, "")
            val after = ZonedDateTime.parse(from).toInstant().toEpochMilli()
            val next = ScheduleScreenModel.getNextMillis(a, after)
            // getNextMillis returns 0 once nothing is left to ring, shown here as "over"; any
            // other result prints as a UTC local date-time.
            return if (next == 0L) "over" else Instant.ofEpochMilli(next).atZone(ZoneId.of("UTC")).toLocalDateTime().toString()
        }
        // one date; a date repeating every 2 weeks three times: 15th, 29th, Feb 12th, then over
        assertEquals("2027-01-15T07:30", next(1, "2027-01-15,-1,0,d", "2027-01-01T00:00Z"))
        // After Jan 20 the next of the three rings is the 29th; after the 30th it is Feb 12; after
        // Feb 13 all three have passed.
        assertEquals("2027-01-29T07:30", next(1, "2027-01-15,3,2,w", "2027-01-20T00:00Z"))
        assertEquals("2027-02-12T07:30", next(1, "2027-01-15,3,2,w", "2027-01-30T00:00Z"))
        assertEquals("over", next(1, "2027-01-15,3,2,w", "2027-02-13T00:00Z"))
        // days of week: after Friday 2027-01-15 comes Monday the 18th
        assertEquals("2027-01-18T07:30", next(2, "1,2,3,4,5", "2027-01-15T08:00Z"))
        // weekday in month: 2nd Friday in March, and the last Sunday of every month
        assertEquals("2027-03-12T07:30", next(3, "325", "2027-01-15T08:00Z"))
        // January 2027 starts on a Friday, so its last Sunday is the 31st, after the 15th; March
        // 2027 starts on a Monday, which makes the 12th its 2nd Friday, as the line above expects.
        assertEquals("2027-01-31T07:30", next(3, "97", "2027-01-15T08:00Z"))
    }
}
