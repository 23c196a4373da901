/*
 * Supplies a fresh mutable int state starting at 30 on each call.
 */
package com.talrivia.alarm

import androidx.compose.runtime.mutableIntStateOf

object IntStateInit30 : () -> androidx.compose.runtime.MutableIntState {
    override fun invoke() = mutableIntStateOf(30)
}
