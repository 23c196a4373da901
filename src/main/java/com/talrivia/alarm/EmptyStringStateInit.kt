/*
 * Returns a new observable string state that starts empty on each call.
 */
package com.talrivia.alarm

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object EmptyStringStateInit {
    operator fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
