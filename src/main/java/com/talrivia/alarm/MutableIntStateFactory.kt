/*
 * A function object that returns a new MutableIntState starting at 1 on each call. The companion
 * holds one shared factory.
 */
package com.talrivia.alarm

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

class MutableIntStateFactory : () -> MutableIntState {
    override fun invoke(): MutableIntState = mutableIntStateOf(1)

    companion object {
        val instance = MutableIntStateFactory()
    }
}
