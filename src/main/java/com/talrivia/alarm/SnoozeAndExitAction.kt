/*
 * Sends a snooze request to SoundService when that service reports itself running, then closes the
 * activity's task.
 */
package com.talrivia.alarm

import android.app.Activity
import android.content.Context
import android.content.Intent

class SnoozeAndExitAction(
    private val alarmId: String,
    private val context: Context,
    private val activity: Activity?
) : () -> Unit {
    override fun invoke() {
        // When the service is not running, no intent is sent, but the activity is still finished
        // below.
        if (SoundService.isServiceRunning) {
            Intent(context, SoundService::class.java).apply {
                action = SoundService.Actions.SNOOZE.toString()
                putExtra("ALARM_ID", alarmId.toString())
                context.startForegroundService(this)
            }
        }
        // finishAffinity closes this activity and those below it with the same affinity, and a
        // null activity skips this step.
        activity?.finishAffinity()
    }
}
