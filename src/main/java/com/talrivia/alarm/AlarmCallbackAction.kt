/*
 * Wraps one alarm operation as a no-argument function: the constructor taking context before alarm
 * selects deletion through AlarmDeleter, the one taking alarm before context selects
 * rescheduleAlarm. Invoking blocks the calling thread with runBlocking until that work completes,
 * and onResult is passed straight through.
 */
package com.talrivia.alarm

import android.content.Context
import com.talrivia.a2g.models.Alarm
import kotlinx.coroutines.runBlocking

internal class AlarmCallbackAction private constructor(
    private val mode: Int,
    private val alarm: Alarm,
    private val context: Context,
    private val onResult: (String) -> Unit,
) : () -> Unit {
    constructor(context: Context, alarm: Alarm, onResult: (String) -> Unit) : this(
        0,
        alarm,
        context,
        onResult
    )

    constructor(alarm: Alarm, context: Context, onResult: (String) -> Unit) : this(
        1,
        alarm,
        context,
        onResult
    )

    override fun invoke() {
        runBlocking {
            if (mode == 0) {
                AlarmDeleter(context, alarm, onResult).delete()
            } else {
                rescheduleAlarm(context, alarm, onResult)
            }
        }
    }
}
