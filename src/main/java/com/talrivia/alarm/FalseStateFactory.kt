/*
 * Each call creates a new, independent Boolean state starting as false.
 */
package com.talrivia.alarm

import androidx.compose.runtime.mutableStateOf

class FalseStateFactory {
    operator fun invoke(): androidx.compose.runtime.MutableState<Boolean> =
        mutableStateOf(false)
}
