/*
 * A function object that creates a new mutable string state, starting empty, on each call.
 */
package com.talrivia.alarm

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object EmptyStringStateFactory4 : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
