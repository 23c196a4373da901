/*
 * Suspending block that stores "no" under the recordAlarm key through db.set and then copies the
 * same value into record.
 */
package com.talrivia.alarm

import android.content.Context
import androidx.compose.runtime.MutableState
import com.talrivia.a2g.models.db
import kotlinx.coroutines.CoroutineScope

internal class ResetRecordAlarmCoroutine(
    private val context: Context,
    private val record: MutableState<String>,
    private val errorState: MutableState<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        try {
            db.set(context, "recordAlarm", "no")
            record.value = "no"
        } catch (e: Exception) {
            errorState.value = e.localizedMessage ?: e.toString()
        }
    }
}
