/*
 * Turns a navigation result into updates of the given sound and volume states, and leaves both
 * unchanged when the pick is canceled.
 */
package com.talrivia.alarm

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.ramcosta.composedestinations.result.NavResult

class ApplyPickedValues(
    private val soundState: MutableState<String>,
    private val volumeState: MutableIntState
) : (NavResult<String>) -> Unit {

    override fun invoke(result: NavResult<String>) {
        when (result) {
            is NavResult.Canceled -> {
                // Do nothing
            }
            is NavResult.Value -> {
                if (result.value != "") {
                    val items = result.value.split("\n")
                    // Only a two-line value is applied; for example, "bell\n70" sets the sound to
                    // bell and the volume to 70, and any other line count is ignored.
                    if (items.size == 2) {
                        soundState.value = items[0]
                        volumeState.intValue = Integer.parseInt(items[1])
                    }
                }
            }
        }
    }
}
