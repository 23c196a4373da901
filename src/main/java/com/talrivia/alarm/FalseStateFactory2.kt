/*
 * Each call returns a new state holding false, so callers that share the one instance never share
 * the state it creates.
 */
package com.talrivia.alarm

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Factory that creates a [MutableState] holding `false`.
 */
class FalseStateFactory2 : () -> MutableState<Boolean> {
  override fun invoke(): MutableState<Boolean> = mutableStateOf(false)

        companion object{
      val instance=FalseStateFactory2()
        }
}
