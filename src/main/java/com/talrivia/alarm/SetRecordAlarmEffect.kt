/*
 * Suspending effect that writes a flag to db and copies it into recordState. If the write fails,
 * the message goes to errorState instead.
 */
package com.talrivia.alarm

import android.content.Context
import androidx.compose.runtime.MutableState
import com.talrivia.a2g.models.db

class SetRecordAlarmEffect(
    private val context: Context,
    private val recordState: MutableState<String>,
    private val errorState: MutableState<String>
) {
    suspend fun run() {
        try {
            db.set(context, "recordAlarm", "yes")
            recordState.value = "yes"
        } catch (e: Exception) {
            // Uses toString when the exception has no localized message.
            errorState.value = e.localizedMessage ?: e.toString()
        }
    }
}
