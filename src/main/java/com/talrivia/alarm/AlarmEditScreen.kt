/*
 * Edit screen for a single alarm, plus the routine that saves one. The composable keeps every
 * editable field in its own saveable state, seeded from the def* parameters. It hands the same
 * state objects to the loader, the top bar, the content, the confirm dialog and the picker result
 * handlers, so all of them work on one shared set of values. saveAlarm takes a finished Alarm,
 * computes its next ring time, writes it to the database and then schedules it, undoing the write
 * if scheduling reports an error.
 */
package com.talrivia.alarm

import android.app.AlarmManager
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Card
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.window.Dialog
import com.talrivia.a2g.destinations.SelectDaysScreenDestination
import com.talrivia.a2g.destinations.SelectSoundScreenDestination
import com.talrivia.a2g.models.Alarm
import com.talrivia.a2g.models.ScheduleScreenModel
import com.talrivia.a2g.models.al
import com.talrivia.a2g.models.db
import com.talrivia.a2g.models.env
import com.talrivia.a2g.models.sounds
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import java.time.ZoneId

/**
 * alarmId tells the loader which alarm to fetch, while the def* values seed hour, minute, name,
 * the one-off date and the source fields. Because those states are keyed on their def* value, a
 * new value resets the matching field.
 */
@Destination
@Composable
fun AlarmEditScreen(
    destinationsNavigator: DestinationsNavigator,
    selectSoundScreenResultRecipient: ResultRecipient<SelectSoundScreenDestination, String>,
    selectDaysScreenResultRecipient: ResultRecipient<SelectDaysScreenDestination, String>,
    alarmId: Int,
            defDate: String,
            defHour: Int,
            defMin: Int,
            defName: String,
            defSrcType: Int,
            defSrcId: String,
){
    val navigator = destinationsNavigator
    val context = LocalContext.current
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    val extraInfo = rememberSaveable { mutableStateOf("") }
    val gid = rememberSaveable{ mutableStateOf("") }
    // Initial values come from the parameters
    val hour = rememberSaveable(defHour){ mutableIntStateOf(defHour) }
    val minute = rememberSaveable(defMin){ mutableIntStateOf(defMin) }
    // Stored as the zone id string.
    val timeZoneId = rememberSaveable{ mutableStateOf(ZoneId.systemDefault().id) }
    val vibrate = rememberSaveable{ mutableStateOf(false) }
    val name = rememberSaveable(defName){ mutableStateOf(defName) }
    val notes = rememberSaveable{ mutableStateOf("") }
    val daysType = rememberSaveable{ mutableIntStateOf(1) }
    // A new alarm rings once on defDate: "date,x,periods,periodType".
    val days = rememberSaveable(defDate){ mutableStateOf("$defDate,-1,0,d") }
    val sound = rememberSaveable{ mutableStateOf("") }
    val volume = rememberSaveable{ mutableIntStateOf(80) }
    val sameLocal = rememberSaveable{ mutableStateOf(false) }
    val autoDismiss = rememberSaveable{ mutableIntStateOf(15) }
    val srcType = rememberSaveable(defSrcType){ mutableIntStateOf(defSrcType) }
    val srcId = rememberSaveable(defSrcId){ mutableStateOf(defSrcId) }
    val pickerField = rememberSaveable{ mutableIntStateOf(0) }
    val showTimeout = rememberSaveable{ mutableStateOf(false) }
    val showConfirm = rememberSaveable{ mutableStateOf(false) }
    val errorText = rememberSaveable{ mutableStateOf("") }
    // A sound entry may carry its title after a tab
    val soundName = if (sound.value.split('\t').size > 1) sound.value.split('\t')[1] else sounds.getTitle(sound.value)
    // Only the wording follows the count: 15 gives "minutes", while 1 or 0 gives "minute".
    val timeUnit = if (autoDismiss.intValue > 1) "minutes" else "minute"
    val alarmManagerService = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    // Receive and apply results: the sound comes back as "name\nvolume", the days as "type\tdays".
    selectSoundScreenResultRecipient.onNavResult(ApplyPickedValues(sound, volume))
    // The handlers receive the state objects, not their values, so a picked result lands in the
    // states the content reads.
    selectDaysScreenResultRecipient.onNavResult(SelectDaysResultHandler(daysType, days, errorText))

    // Keyed on Unit, so the load runs when the screen enters composition, not on each
    // recomposition; its writes replace the defaults set above.
    LaunchedEffect(Unit) {
        // Get the alarm from the database, else set the defaults of a new alarm.
        AlarmEditLoader(alarmId, context, gid, hour, minute, timeZoneId, name, notes, daysType,
            days, sound, volume, vibrate, autoDismiss, sameLocal, srcType, srcId, errorText).load()
    }

    // Set BackHandler to handle back button actions
    BackHandler(onBack = { navigator.navigateUp() })

    // Main Scaffold
    Scaffold(
        topBar = {
            AlarmEditTopBar(
                alarmId, navigator, 4, alarmManagerService, errorText, hour, volume, vibrate, showConfirm,
                context, gid, minute, timeZoneId, name, notes, daysType, days, sound,
                autoDismiss, sameLocal, srcType, srcId
            )()
        },
    ) { innerPadding ->
        AlarmEditContent(
            innerPadding, navigator, errorText, daysType, extraInfo, days, srcId,
            timeZoneId, hour, minute, pickerField, name, notes, sound, soundName, volume,
            vibrate, showTimeout, autoDismiss, timeUnit, softwareKeyboardController
        )
        // Early or silent alarms are confirmed before saving.
        if (showConfirm.value) {
            // Tapping outside or pressing back only clears showConfirm, and the dialog disappears
            // because this block is skipped while it is false.
            Dialog(onDismissRequest = { showConfirm.value = false }) {
                Card {
                    Column {
                        // Builds the content object, then invokes it with the Column's scope as
                        // its argument.
                        AlarmConfirmDialogContent(
                            alarmId, context, hour, volume, minute, daysType, autoDismiss, srcType, vibrate,
                            showConfirm, gid, timeZoneId, name, notes, days, sound,
                            sameLocal, srcId, errorText, navigator
                        )(this)
                    }
                }
            }
        }
    }
}

/**
 * Returns an empty string when the alarm is stored and scheduled, otherwise a message. Any
 * Exception in the steps becomes the "Error when saving alarm" text, including the one thrown by
 * !! below.
 */
suspend fun saveAlarm(context: Context, a: Alarm): String {
        try {
            // Both values are written before validation, so they are kept even when the save is
            // rejected below.
            db.set(context, "lastSound", a.sound)
            db.set(context, "lastAutoDismiss", a.timeoutMin.toString())
            // Check first
            val isNew = (a.id == 0)
            val oldRingTime = a.ringMills
            // The new time is set on the caller's Alarm, so the caller sees it even when an error
            // is returned.
            a.ringMills = ScheduleScreenModel.getNextMillis(a, env.nowMills())
            // A time equal to now counts as passed, and this return comes before any database
            // write for the alarm.
            if (a.ringMills <= env.nowMills())
                return "The alarm time has passed."
            // Commit, and roll back if scheduling fails
            if (isNew) {
                db.getDatabase(context).alarmDao().insert(a)
                // The generated id is read back by gid, so gid must already be set. If no row is
                // found, !! throws and the catch turns that into a message.
                a.id = db.getDatabase(context).alarmDao().findByGid(a.gid)!!.id
            } else
                db.getDatabase(context).alarmDao().update(a)
            val error = al.schedule(context, a)
            // A non-empty string from al.schedule counts as failure, and that same string is
            // returned after the undo.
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

fun read(state: MutableState<Boolean>): Boolean {
        return  state.value
    }
fun read2(state: MutableState<Boolean>): Boolean {
        return  state.value
    }
