/*
 * Each call returns a new nullable-string Compose state, preset to a fixed sound name.
 */
package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object LastSoundInitializer : () -> MutableState<String?> {
    override fun invoke(): MutableState<String?> {
        return mutableStateOf("super_mario")
    }
}
