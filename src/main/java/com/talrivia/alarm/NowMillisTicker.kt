/*
 * Keeps a Compose long state set to env.nowMills() every 20 seconds and logs each value, until the
 * caller's coroutine scope is no longer active.
 */
package com.talrivia.alarm

import androidx.compose.runtime.MutableLongState
import com.talrivia.a2g.models.env
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class NowMillisTicker(private val lastMillis: MutableLongState) {
    suspend fun tick(scope: CoroutineScope) {
        while (scope.isActive) {
            lastMillis.longValue = env.nowMills()
            env.log(lastMillis.longValue.toString())
            delay(20000L)
        }
    }
}
