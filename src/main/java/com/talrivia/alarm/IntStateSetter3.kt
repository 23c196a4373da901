/*
 * Writes any Number into an int state through toInt(), so 2.9 becomes 2. Every kind value takes
 * the same write.
 */
package com.talrivia.alarm

import androidx.compose.runtime.MutableIntState

class IntStateSetter3(
    private val state: MutableIntState,
    private val kind: Int
) : (Number) -> Unit {
    override fun invoke(value: Number) {
        when (kind) {
            0 -> state.intValue = value.toInt()
            else -> state.intValue = value.toInt()
        }
    }
}
