/*
 * Each call returns a new MutableState that starts at false, and the companion holds one shared
 * instance to pass around.
 */
package com.talrivia.alarm

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class FalseStateFactory3 : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }

    companion object {
        val instance = FalseStateFactory3()
    }
}
