package com.talrivia.alarm

import android.app.AlarmManager
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.talrivia.a2g.destinations.GroupEditDestination
import com.talrivia.a2g.destinations.ScheduleScreenDestination
import com.talrivia.a2g.models.Alarm
import com.talrivia.a2g.models.ScheduleScreenModel
import com.talrivia.a2g.models.al
import com.talrivia.a2g.models.db
import com.talrivia.a2g.models.env
import com.talrivia.a2g.models.sounds
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import java.time.ZoneId

/**
 * Edits the alarm with id alarmId, or a new one when alarmId is 0, whose fields start from the
 * def* parameters.
 */
@Destination
@Composable
fun AlarmEditScreen(
    navigator: DestinationsNavigator,
    resultRecipient: ResultRecipient<ScheduleScreenDestination, String>,
    result2Recipient: ResultRecipient<GroupEditDestination, Int>,
    alarmId: Int,
            defDate: String,
            defHour: Int,
            defMinute: Int,
            defName: String,
            defTimeout: Int,
            defSrcId: String,
){
    val context = LocalContext.current
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    val pendingSound by rememberSaveable { mutableStateOf("") }
    var id by rememberSaveable{ mutableIntStateOf(0) }
    // Initial values come from the parameters
    var hour by rememberSaveable(defHour){ mutableIntStateOf(defHour) }
    var minute by rememberSaveable(defMinute){ mutableIntStateOf(defMinute) }
    // Stored as the zone id string and turned back into a ZoneId with ZoneId.of whenever an Alarm
    // is built.
    var timeZoneId by rememberSaveable{ mutableStateOf(ZoneId.systemDefault().id) }
    var vibrate by rememberSaveable{ mutableStateOf(false) }
    var comment by rememberSaveable(defName){ mutableStateOf(defName) }
    var notes by rememberSaveable{ mutableStateOf("") }
    var groupId by rememberSaveable{ mutableIntStateOf(0) }
    var customDate by rememberSaveable(defDate){ mutableStateOf(defDate) }
    var soundIndex by rememberSaveable{ mutableStateOf("\t§no") }
    var volume by rememberSaveable{ mutableIntStateOf(80) }
    var coverLocation by rememberSaveable{ mutableStateOf(false) }
    var unitCount by rememberSaveable{ mutableIntStateOf(1) }
    // Keyed on its parameter, so a different defTimeout or defSrcId resets the field to the new
    // default.
    var autoDismiss by rememberSaveable(defTimeout){ mutableIntStateOf(defTimeout) }
    var muteRealTime by rememberSaveable(defSrcId){ mutableStateOf(defSrcId) }
    var showSourceChooser by rememberSaveable{ mutableStateOf(false) }
    var repeated by rememberSaveable{ mutableStateOf(false) }
    var repeatAt by rememberSaveable{ mutableStateOf("") }
    // A sound entry may carry its title after a tab
    val soundName = if (soundIndex.split('\t').size > 1) soundIndex.split('\t')[1] else sounds.getTitle(soundIndex)
    // Any count of 1 or less, including 0, gives the singular form.
    val timeUnit = if (unitCount > 1) "minutes" else "minute"
    // Returns an empty string on success, else a message. Any exception is caught and returned as
    // text, so callers only need to check for an empty result.
    suspend fun additionalCheckOnSaving(a: Alarm): String {
        try {
            // The last sound and auto-dismiss are stored before validation, so they are kept even
            // when the save is rejected.
            db.set(context, "lastSound", a.sound)
            db.set(context, "lastAutoDismiss", a.timeoutMin.toString())
            // Check first
            val isNew = (a.id == 0)
            // Kept so an existing alarm can be restored if scheduling fails.
            val oldRingTime = a.ringMills
            a.ringMills = ScheduleScreenModel.getNextMillis(a, env.nowMills())
            // A ring time that is not in the future is rejected before the database is touched.
            if (a.ringMills <= env.nowMills())
                return "The alarm time has passed."
            // Commit, and roll back if scheduling fails
            if (isNew) {
                db.getDatabase(context).alarmDao().insert(a)
                // The new row's id is read back through findByGid and written into the alarm
                // before scheduling.
                a.id = db.getDatabase(context).alarmDao().findByGid(a.gid).id
            } else
                db.getDatabase(context).alarmDao().update(a)
            val error = al.schedule(context, a)
            // On rollback a new alarm is deleted. An existing one gets its old ring time back, but
            // its other edited fields stay saved.
            if (error.isNotEmpty()) {
                if (isNew)
                    db.getDatabase(context).alarmDao().delete(a)
                else {
                    a.ringMills = oldRingTime
                    db.getDatabase(context).alarmDao().update(a)
                }
            }
            return error
        } catch (e: Exception) {
            return "Error when saving alarm: $e"
        }
    }
    val alarmManagerService = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    // Receive and apply results
    resultRecipient.onNavResult { navResult ->
        when (navResult) {
            is NavResult.Canceled -> { }
            is NavResult.Value -> {
                // Picking a sound also takes the volume from sounds.volume.
                soundIndex = navResult.value
                volume = sounds.volume.value
            }
        }
    }
    result2Recipient.onNavResult { navResult ->
        when (navResult) {
            is NavResult.Canceled -> { }
            is NavResult.Value -> {
                // Choosing a group clears the custom date and repeat time.
                groupId = navResult.value
                customDate = ""
                repeatAt = ""
            }
        }
    }

    LaunchedEffect(Unit) {
        // Get the alarm from the database, else create a default alarm.
        val a = when (alarmId) {
            // Minutes of the day: hour 7, coverLocation true, minute 30 gives (7 + 12) * 60 + 30 =
            // 1170.
            0 -> Alarm(
                0,
                (hour + if (coverLocation) 12 else 0) * 60 + minute,
                ZoneId.of(timeZoneId),
                vibrate,
                groupId,
                comment,
                notes,
                "",
                customDate = customDate,
                nextDueMonthYmd = "",
                weekdayMask = 0,
                soundIndex,
                volume,
                unitCount,
                autoDismiss,
                muteRealTime
            )
            else -> db.getDatabase(context).alarmDao().find(alarmId)
        }
        // For a new alarm the state already holds the defaults, so only a stored alarm is copied
        // back into the fields.
        if (alarmId != 0) {
            // The hour is kept without the PM offset; the PM flag goes to coverLocation
            // separately.
            hour = a.unrefinedHour
            minute = a.minute
            timeZoneId = a.tz.id
            vibrate = a.vibrate
            comment = a.name
            notes = a.notes
            groupId = a.gid
            customDate = a.ymd
            soundIndex = a.sound
            volume = a.magnitude
            coverLocation = a.hourPM
            unitCount = a.snoozeMin
            autoDismiss = a.timeoutMin
            muteRealTime = a.srcId
        }
    }

    // Set BackHandler to handle back button actions
    BackHandler(onBack = { navigator.navigateUp() })

    // Main Scaffold
    Scaffold(
        topBar = {
            AlarmEditTopBar(
                alarmId, navigator, alarmManagerService, context,
                alarm = Alarm(alarmId, (hour + if (coverLocation) 12 else 0) * 60 + minute, ZoneId.of(timeZoneId),
                    vibrate, groupId, comment, notes, "", customDate = customDate, nextDueMonthYmd = "",
                    weekdayMask = 0, soundIndex, volume, unitCount, autoDismiss, muteRealTime),
                pendingSound = pendingSound,
                repeated = repeated,
                repeatAt = repeatAt,
                coverLocation = coverLocation,
                onCoverLocationChanged = { coverLocation = it },
            )
        },
    ) { innerPadding ->
        AlarmEditContent(
            innerPadding, alarmId, id, navigator, softwareKeyboardController, context,
            alarm = Alarm(id, (hour + if (coverLocation) 12 else 0) * 60 + minute, ZoneId.of(timeZoneId),
                vibrate, groupId, comment, notes, "", customDate = customDate, nextDueMonthYmd = "",
                weekdayMask = 0, soundIndex, volume, unitCount, autoDismiss, muteRealTime),
            pendingSound = pendingSound,
            soundName = soundName,
            timeUnit = timeUnit,
            repeated = repeated,
            onRepeatChanged = { repeated = it },
            repeatAt = repeatAt,
            coverLocation = coverLocation,
            onCoverLocationChanged = { coverLocation = it },
            showSourceChooser = showSourceChooser,
            onSourceSelected = { showSourceChooser = it },
            onCancel = { navigator.navigateUp() },
        )
    }
}

/**
 * Returns the state's current value.
 */
fun read(state: MutableState<Boolean>): Boolean {
        return  state.value
    }
/**
 * Same as read, returning the state's current value.
 */
fun read2(state: MutableState<Boolean>): Boolean {
        return  state.value
    }
