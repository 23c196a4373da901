/*
 * Returns a new state holding "" on every call, so its shared instance can serve as a state
 * initializer without callers sharing one state.
 */
package com.talrivia.alarm

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Factory that creates a [MutableState<String>][MutableState] holding `""`.
 */
class EmptyStringStateFactory3 : () -> MutableState<String> {
  override fun invoke(): MutableState<String> = mutableStateOf("")

        companion object{
            val instance =EmptyStringStateFactory3()
        }
}
