/*
 * Returns a new MutableState per call: mode 0 appends ",-1,0,d", so "x" becomes "x,-1,0,d", while
 * any other mode keeps initialValue.
 */
package com.talrivia.alarm

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class StateFactory(private val initialValue: String, private val mode: Int) : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = when (mode) {
        0 -> mutableStateOf("$initialValue,-1,0,d")
        else -> mutableStateOf(initialValue)
    }
}
