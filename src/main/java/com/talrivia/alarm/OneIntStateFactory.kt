/*
 * Each call returns a new int state holding 1, so the shared instance can serve as a reusable
 * initializer without callers sharing state.
 */
package com.talrivia.alarm

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/**
 * Factory that creates a [MutableIntState] holding `1`.
 */
class OneIntStateFactory : () -> MutableIntState {
  override fun invoke(): MutableIntState = mutableIntStateOf(1)

    companion object {
        val instance = OneIntStateFactory()
            }
}
