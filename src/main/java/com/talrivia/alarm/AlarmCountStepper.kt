/*
 * Click handler that moves a stored count by one and passes the new value, with the count and text
 * states, to SaveDaysPerPage.
 */
package com.talrivia.alarm

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.runBlocking

/** Steps the count down (mode 0) or up, keeping it within 1..7, and saves the new value. */
class AlarmCountStepper(
    private val mode: Int,
    private val context: Context,
    private val counter: MutableIntState,
    private val state: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> if (counter.intValue > 1) {
                val i = counter.intValue - 1
                // runBlocking holds the calling thread until SaveDaysPerPage finishes; counter is
                // never assigned here, so its change comes only from that call.
                runBlocking { SaveDaysPerPage(context, i, counter, state) }
            }
            else -> if (counter.intValue < 7) {
                val i = counter.intValue + 1
                runBlocking { SaveDaysPerPage(context, i, counter, state) }
            }
        }
    }
}
