/*
 * Fills the alarm editor's Compose states. A nonzero alarmId copies the stored record into the
 * states, while zero seeds a new alarm with a random gid and remembered defaults. Both branches
 * run only while gidState is empty, so later calls to load leave the user's edits untouched. Any
 * exception is caught and shown as text in errorState instead of being thrown.
 */
package com.talrivia.alarm

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.talrivia.a2g.models.db
import java.util.UUID

internal class AlarmEditLoader(
    private val alarmId: Int,
    private val context: Context,
    private val gidState: MutableState<String>,
    private val hourState: MutableIntState,
    private val minState: MutableIntState,
    private val tzState: MutableState<String>,
    private val nameState: MutableState<String>,
    private val notesState: MutableState<String>,
    private val daysTypeState: MutableIntState,
    private val daysState: MutableState<String>,
    private val soundState: MutableState<String>,
    private val volumeState: MutableIntState,
    private val vibrationState: MutableState<Boolean>,
    private val timeoutState: MutableIntState,
    private val sameLocalState: MutableState<Boolean>,
    private val srcTypeState: MutableIntState,
    private val srcIdState: MutableState<String>,
    private val errorState: MutableState<String>,
) {
    suspend fun load() {
        try {
            // An empty gidState acts as the marker that nothing has been loaded yet.
            if (alarmId != 0 && gidState.value == "") {
                // 編集モードの場合、alarmIdによりデータ取得
                val rec = db.getDatabase(context).alarmDao().getOne(alarmId)!!
                gidState.value = rec.gid
                tzState.value = rec.tz
                nameState.value = rec.name
                notesState.value = rec.notes
                soundState.value = rec.sound
                volumeState.intValue = rec.volume
                vibrationState.value = rec.vibration
                timeoutState.intValue = rec.timeoutMin
                sameLocalState.value = rec.sameLocal
                srcTypeState.intValue = rec.srcType
                // A srcId set before loading takes precedence over the stored one, and so do the
                // event's time and date that come with it.
                if (srcIdState.value == "") {
                    srcIdState.value = rec.srcId
                    hourState.intValue = rec.hour
                    minState.intValue = rec.min
                    daysTypeState.intValue = rec.daysType
                    daysState.value = rec.days
                }
            } else if (alarmId == 0 && gidState.value == "") {
                // 追加モードの場合はDefault値セット
                gidState.value = UUID.randomUUID().toString()
                // Uses "super_mario" when no "lastSound" value is stored.
                soundState.value = db.get(context, "lastSound") ?: "super_mario"
                // A silent sound forces the volume to 0. Any other sound keeps volumeState's
                // current value.
                if (soundState.value == "silent") volumeState.intValue = 0
                (db.get(context, "lastAutoDismiss"))?.let {
                    // An empty stored value leaves the timeout unchanged, and a non-numeric one
                    // such as "abc" becomes 15.
                    if (it != "") {
                        timeoutState.intValue = it.toIntOrNull() ?: 15
                    }
                }
            }
        } catch (e: Exception) {
            // The message holds the exception's toString, which includes its class name.
            errorState.value = "When loading data: $e"
        }
    }
}
