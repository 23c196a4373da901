/*
 * Supplies a fresh mutable int state starting at 80 on each call.
 */
package com.talrivia.alarm

import androidx.compose.runtime.mutableIntStateOf

object IntStateInit80 : () -> androidx.compose.runtime.MutableIntState {
    override fun invoke() = mutableIntStateOf(80)
}
