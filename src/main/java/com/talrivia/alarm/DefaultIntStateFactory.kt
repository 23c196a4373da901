/*
 * Each call creates a new mutable int state that starts at 15, and instance is one shared factory.
 */
package com.talrivia.alarm

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

class DefaultIntStateFactory : Function0<MutableIntState> {
    override fun invoke(): MutableIntState = mutableIntStateOf(15)

    companion object {
        val instance = DefaultIntStateFactory()
    }
}
