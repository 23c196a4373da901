/*
 * Holds the screen's UI state in a StateFlow and exposes stored alarms as two lazily shared flows
 * from the alarm DAO. Until loadSettings runs, the state keeps its defaults, and each setter
 * replaces one field through update. Settings are read and written asynchronously in
 * viewModelScope. getListForDate and getNextAlarm take an alarm list, such as one from these
 * flows; getListForDate also rewrites ringMills on the objects it is given.
 */
package com.talrivia.a2g.models

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AppScreenModel: ViewModel() {

    // To hold real time updates on UI
    internal val _uiState = MutableStateFlow(AppScreenState())
    val uiState: StateFlow<AppScreenState> = _uiState.asStateFlow()

    /**
     * Each flow is its own shared subscription: it starts at the first collector and emits an
     * empty list until the DAO delivers.
     */
    val alarmsCalFlow: Flow<List<Alarm>> = db.instance!!.alarmDao().getAllFlow().
        stateIn(viewModelScope, SharingStarted.Lazily, listOf())
    val alarmsListFlow: Flow<List<Alarm>> = db.instance!!.alarmDao().getAllFlow().
    stateIn(viewModelScope, SharingStarted.Lazily, listOf())

    fun agreeTerms(ctx:Context){
        viewModelScope.launch {
            // The state changes before the write, so the UI shows agreement even if the write
            // fails and only a log line results.
            _uiState.update { currentState -> currentState.copy(termsAgreed = true) }
            try {
                db.set(ctx, "termsAgreed", "yes")
            } catch (e: Exception) {
                env.log("Error when agreeing to terms: ${e.localizedMessage}")
            }
        }
    }

    /**
     * The day is local midnight to the next local midnight in the system zone, so on a
     * daylight-saving change the window can be 23 or 25 hours.
     */
    fun getListForDate(currDate: LocalDate, alarms: List<Alarm>): List<Alarm> {
        // Set time to 0:00
        val currDateUTC: ZonedDateTime = ZonedDateTime.of(
            LocalDateTime.of(currDate.year, currDate.month, currDate.dayOfMonth, 0, 0), ZoneId.systemDefault())
        val currDateUTCMills = currDateUTC.toEpochSecond() * 1000
        val nextDateUTCMills = currDateUTC.plusDays(1).toEpochSecond() * 1000

        // Get next ringMills for all alarms
        for (alarm in alarms) {
            // The search starts one millisecond before midnight, so a ring exactly at midnight can
            // still fall inside the day.
            val nextRingMills = ScheduleScreenModel.getNextMillis(alarm, currDateUTC.toEpochSecond() * 1000 - 1)
            // If the stored ring time is less than 2 hours after the next one, keep it
            if (alarm.ringMills - nextRingMills > 0 && alarm.ringMills - nextRingMills < 2*60*60*1000) {
            } else {
                // For example, with a next ring at 9:00, a stored 10:00 is one hour later and is
                // kept, but a stored 12:00 is replaced by 9:00.
                alarm.ringMills = nextRingMills
            }
        }

        return alarms.filter { it.ringMills >= currDateUTCMills && it.ringMills < nextDateUTCMills }
            .sortedBy { it.ringMills }
    }

    /**
     * A ring equal to nowMills still counts; null is returned when no enabled alarm remains, and
     * equal times keep list order.
     */
    fun getNextAlarm(nowMills: Long, alarms: List<Alarm>): Alarm? {
        // If enabled, in the future, and earliest (after sorting)
        val future = alarms.filter { it.ringMills >= nowMills }
        // Check for disabled
        val enabled = future.filter { !it.disabled }
        // Sort by earliest
        val sorted = enabled.sortedBy { it.ringMills }
        return if (sorted.isEmpty()) null else sorted[0]
    }

    fun loadSettings(ctx: Context) {
        viewModelScope.launch {
            val termsAgreed = db.get(ctx, "termsAgreed")
            // A missing value compares unequal to "yes", so termsAgreed becomes false.
            _uiState.update { currentState -> currentState.copy(termsAgreed = termsAgreed == "yes") }
            var daysPerPage = db.get(ctx, "daysPerPage")
            if (isNotNullAndInt(daysPerPage)) {
                var daysInt = daysPerPage!!.toInt()
                // For example, a stored "9" becomes 3, while text that is not a number leaves the
                // current value unchanged.
                if (daysInt < 1 || daysInt > 7) {
                    daysInt = 3
                }
                _uiState.update { currentState -> currentState.copy(daysPerPage = daysInt) }
            }
        }
    }

    fun setAccessToken(t: String) {
        _uiState.update { currentState -> currentState.copy(accessToken = t) }
    }

    fun setListType(t: Int) {
        _uiState.update { currentState -> currentState.copy(listType = t) }
    }

    fun toggleListView() {
        _uiState.update { currentState -> currentState.copy(listView = !currentState.listView) }
    }

}

fun isNotNullAndInt(input: String?): Boolean {
    return input?.toIntOrNull() != null
}
