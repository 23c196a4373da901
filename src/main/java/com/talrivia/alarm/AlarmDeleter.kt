/*
 * Deletes one alarm in three steps, then calls onResult once with an empty string on success or an
 * error message.
 */
package com.talrivia.alarm

import android.content.Context
import com.talrivia.a2g.models.Alarm
import com.talrivia.a2g.models.al
import com.talrivia.a2g.models.db

class AlarmDeleter(
    private val context: Context,
    private val alarm: Alarm,
    private val onResult: (String) -> Unit
) {
    suspend fun delete() {
        val errorMessage = try {
            al.cancel(context, alarm)
            db.getDatabase(context).alarmDao().delete(alarm)
            db.getDatabase(context).logDao().deleteForAlarm(alarm.id)
            ""
        } catch (e: Exception) {
            // Any throw skips the later steps; a null message gets the fixed text instead.
            e.localizedMessage ?: "Failed to delete alarm"
        }
        onResult(errorMessage)
    }
}
