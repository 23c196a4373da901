/*
 * Singleton factory; each call returns a new observable string state holding an empty string.
 */
package com.talrivia.alarm

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object MutableStringStateFactory : Function0<MutableState<String>> {
    override fun invoke() = mutableStateOf("")
}
