/*
 * Each call creates a new, independent MutableIntState starting at 8.
 */
package com.talrivia.alarm

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

class EightIntStateFactory {
    operator fun invoke(): MutableIntState = mutableIntStateOf(8)
}
