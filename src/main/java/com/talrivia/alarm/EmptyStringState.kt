/*
 * Factory that creates a new Compose mutable string state, starting empty, on each call.
 */
package com.talrivia.alarm

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object EmptyStringState : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
