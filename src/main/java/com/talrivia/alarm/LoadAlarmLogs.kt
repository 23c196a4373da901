package com.talrivia.alarm

import android.content.Context
import androidx.compose.runtime.MutableState
import com.talrivia.a2g.models.db
import com.talrivia.a2g.models.detail
import com.talrivia.a2g.models.env

class LoadAlarmLogs(private val context: Context, private val alarmId: Int, private val result: MutableState<String>) {
    // One line per log entry: date, time and detail separated by tabs; entries joined with "~".
    suspend operator fun invoke(){
        // The whole list is loaded and mapped before one assignment. No entries gives an empty
        // string.
        result.value = db.getDatabase(context).logDao().getForAlarm(alarmId).map{
            env.tsToDateStr(it.ts) + "\t" + env.tsToTimeStr(it.ts) + "\t" + it.detail()
        }.joinToString("~")
    }
}
