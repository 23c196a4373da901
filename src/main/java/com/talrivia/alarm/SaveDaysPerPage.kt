/*
 * Stores the days-per-page value as a string under "daysPerPage" and then updates the state. Any
 * exception leaves the state unchanged and writes a message to the error state.
 */
package com.talrivia.alarm

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.talrivia.a2g.models.db

suspend fun SaveDaysPerPage(
    context: Context,
    days: Int,
    daysState: MutableIntState,
    errorState: MutableState<String>
) {

    try{
        db.set(context, "daysPerPage", days.toString())

        daysState.intValue = days

    } catch(e: Exception){
        errorState.value = "Error when saving data: $e"
    }
}
