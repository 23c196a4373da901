/*
 * Each invocation creates a new Compose mutable state starting at 0, so no two calls share one.
 */
package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object TabIdxInitializer : () -> MutableState<Int> {
    override fun invoke(): MutableState<Int> = mutableStateOf(0)
}
