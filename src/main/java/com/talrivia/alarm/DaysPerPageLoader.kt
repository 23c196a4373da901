/*
 * Parses the string db.get returns for daysPerPage into an Int and writes it into daysState, all
 * inside a suspend call so the caller supplies the coroutine.
 */
package com.talrivia.alarm

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.talrivia.a2g.models.db

class DaysPerPageLoader(
    private val context: Context,
    private val daysState: MutableIntState,
    private val errorState: MutableState<String>
) {
    suspend fun load() {
        try {
            // A missing or non-numeric value makes toIntOrNull yield null, so let is skipped and
            // daysState keeps its prior value.
            db.get(context, "daysPerPage")?.toIntOrNull()?.let { value ->
                daysState.intValue = value
                // Values outside one to seven days fall back to three
                if (daysState.intValue !in 1..7) daysState.intValue = 3
            }
        } catch (e: Exception) {
            // Any exception becomes readable text in errorState rather than propagating out of
            // load.
            errorState.value = "Error when loading data: $e"
        }
    }
}
