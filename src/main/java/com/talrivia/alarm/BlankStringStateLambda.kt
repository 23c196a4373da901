/*
 * Supplies a factory lambda that creates a new Compose state holding an empty string.
 */
package com.talrivia.alarm

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object BlankStringStateLambda {
    val instance: () -> MutableState<String> = { mutableStateOf("") }
}
