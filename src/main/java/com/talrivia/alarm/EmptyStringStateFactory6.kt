/*
 * Each call returns a new MutableState holding an empty string, so separate callers never share
 * one state. The instance field is a single shared factory.
 */
package com.talrivia.alarm

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Factory for empty string state
 */
class EmptyStringStateFactory6 :  () -> MutableState<String> {
    companion object {
        val instance = EmptyStringStateFactory6()
    }

    override operator fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
