/*
 * Each call returns a new MutableIntState starting at 1, so the shared instance can act as a
 * factory for fresh state.
 */
package com.talrivia.alarm

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

internal class MutableIntStateFactoryLambda : () -> MutableIntState {
    override fun invoke(): MutableIntState {
        return mutableIntStateOf(1)
    }

    companion object {
        val instance: MutableIntStateFactoryLambda = MutableIntStateFactoryLambda()
    }
}
