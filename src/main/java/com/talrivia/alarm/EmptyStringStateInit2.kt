/*
 * Supplies a factory that creates a new mutable string state starting empty.
 */
package com.talrivia.alarm

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object EmptyStringStateInit2 {

    val instance: () -> MutableState<String> = { mutableStateOf("") }
}
