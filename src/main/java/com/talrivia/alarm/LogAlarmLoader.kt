/*
 * Builds three display strings for the log screen and writes each into its own state: the log
 * entries, the upcoming active alarms, and the next-event text. Fields are separated by tabs, log
 * entries are joined with "~", and each alarm ends with "|". Any exception stops the remaining
 * steps and puts "error: " plus its message into errorState.
 */
package com.talrivia.alarm

import android.content.Context
import androidx.compose.runtime.MutableState
import com.talrivia.a2g.models.al
import com.talrivia.a2g.models.db
import com.talrivia.a2g.models.detail
import com.talrivia.a2g.models.dispDays
import com.talrivia.a2g.models.dispTime
import com.talrivia.a2g.models.env

internal class LogAlarmLoader(
    private val context: Context,
    private val logState: MutableState<String>,
    private val alarmState: MutableState<String>,
    private val nextState: MutableState<String>,
    private val errorState: MutableState<String>,
) {
    suspend fun load() {
        try {
            // ログ表示
            val logList = db.getDatabase(context).logDao().getAll()
            logState.value = logList
                .map { env.tsToShortDateFullStr(it.ts) + "\t" + it.alarmId + "\t" + it.detail() }
                .joinToString("~")
            // アラーム一覧表示
            var buffer = ""
            val alarmList = db.getDatabase(context).alarmDao().getActive()
            val threshold = env.nowMills()
            // Keeps only enabled alarms whose ringMills is at or after the current time, so an
            // alarm due exactly now is kept. These are sorted with AlarmTimeComparator.
            for (alarm in alarmList.filter { it.ringMills >= threshold }.filter { !it.disabled }.sortedWith(AlarmTimeComparator())) {
                buffer +=
                    alarm.id.toString() + "\t" +
                        alarm.dispTime() + "\t" +
                        alarm.dispDays() + "\t" +
                        al.isSet(context, alarm) + "|"
            }
            // The states are set one after another, so if getNextStr throws, the log and alarm
            // states keep their new values and nextState keeps its old one.
            alarmState.value = buffer
            // アラーム設定の次のイベントを取得
            nextState.value = al.getNextStr(context)
        } catch (e: Exception) {
            errorState.value = "error: " + e.localizedMessage
        }
    }
}
