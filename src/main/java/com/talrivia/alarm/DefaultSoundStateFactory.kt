/*
 * Each call returns a new MutableState holding "beep", and the companion keeps one shared factory.
 */
package com.talrivia.alarm

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class DefaultSoundStateFactory : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("beep")

    companion object {
        val beepStateFactory = DefaultSoundStateFactory()
    }
}
