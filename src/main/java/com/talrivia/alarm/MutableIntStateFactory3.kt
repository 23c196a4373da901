/*
 * Singleton factory; each call returns a new, separate int state starting at 0.
 */
package com.talrivia.alarm

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

internal object MutableIntStateFactory3 : Function0<MutableIntState> {
    override fun invoke() = mutableIntStateOf(0)
}
