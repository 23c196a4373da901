/*
 * Supplies a fresh MutableState holding an empty string each time it is called.
 */
package com.talrivia.alarm

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object BlankTextStateInitializer : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
