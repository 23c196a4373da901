/*
 * Builds a MutableIntState seeded with initialValue. Every branch of the when returns the same
 * thing, so kind does not change the result.
 */
package com.talrivia.alarm

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

class IntStateFactory(
    private val initialValue: Int,
    private val kind: Int
) : () -> MutableIntState {
    override fun invoke(): MutableIntState =
        when (kind) {
            0 -> mutableIntStateOf(initialValue)
            1 -> mutableIntStateOf(initialValue)
            else -> mutableIntStateOf(initialValue)
        }
}

/**
 * This shared factory always produces a state starting at 1.
 */
val intStateFactory: () -> MutableIntState = { mutableIntStateOf(1) }
