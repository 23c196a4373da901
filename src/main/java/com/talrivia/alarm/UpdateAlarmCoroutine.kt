/*
 * Writes a changed alarm to the local database as a coroutine body. Any exception from opening the
 * database or from the update is caught. Its localized message, or a fixed fallback text when that
 * message is null, goes into errorState.
 */
package com.talrivia.alarm

import android.content.Context
import androidx.compose.runtime.MutableState
import com.talrivia.a2g.models.Alarm
import com.talrivia.a2g.models.db
import kotlinx.coroutines.CoroutineScope

class UpdateAlarmCoroutine(
    private val context: Context,
    private val alarm: Alarm,
    private val errorState: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope): Unit {
        try {
            val database = db.getDatabase(context)
            database.alarmDao().update(alarm)
        } catch (e: Exception) {
            errorState.value = e.localizedMessage ?: "Failed to update travel option"
        }
    }
}
