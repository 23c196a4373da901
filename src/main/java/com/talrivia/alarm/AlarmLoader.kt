/*
 * Loads one alarm from the database into screen state and logs an error instead of throwing when
 * the lookup fails.
 */
package com.talrivia.alarm

import android.content.Context
import androidx.compose.runtime.MutableState
import com.talrivia.a2g.models.Alarm
import com.talrivia.a2g.models.LOG_ERROR
import com.talrivia.a2g.models.db

suspend fun loadAlarm(context: Context, alarmId: String, screenState: MutableState<Alarm?>) {
    try {
        val dao = db.getDatabase(context).alarmDao()
        // A non-numeric alarmId makes toInt() throw into the catch, and screenState then keeps its
        // previous value.
        screenState.value = dao.getOne(alarmId.toInt())
    } catch (e : Exception) {
        db.log(context, alarmId.toInt(), 0, LOG_ERROR, "Failed to show alarm screen ${e.localizedMessage}")
    }
}
