/*
 * Dismisses a ringing alarm. When the sound service reports that it is running, it sends the
 * service a dismiss intent for this alarm id. It then either shows the alarm's notes or closes the
 * activity.
 */
package com.talrivia.alarm

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.compose.runtime.MutableState

import com.talrivia.a2g.models.Alarm
import com.talrivia.a2g.models.env

class DismissAlarmAction(
    private val context: Context,
    private val alarmId: String,
    private val alarm: Alarm,
    private val activity: Activity?,
    private val showNotes: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (SoundService.isServiceRunning) {
            val serviceIntent = Intent(context, SoundService::class.java)
            serviceIntent.action = SoundService.Actions.DISMISS.toString()
            serviceIntent.putExtra("ALARM_ID", alarmId)
            context.startForegroundService(serviceIntent)
        } else {
            env.log("service closed")
        }
        // Non-blank notes keep the screen open by setting showNotes. Otherwise a non-null activity
        // finishes itself and the activities below it with the same affinity.
        if (alarm.notes.isNotBlank()) {
            showNotes.value = true
        } else {
            activity?.finishAffinity()
        }
    }
}
