/*
 * Supplies a fresh MutableState holding an empty string on each call.
 */
package com.talrivia.alarm

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object EmptyStateFactory2 {
	val instance: (() -> MutableState<String>) = { mutableStateOf("") }
}
