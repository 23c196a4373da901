/*
 * Supplies a new MutableState starting at "no" each time it is invoked.
 */
package com.talrivia.alarm

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object NoStateFactory {
	val instance: (() -> MutableState<String>) = { mutableStateOf("no") }
}
