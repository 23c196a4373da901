/*
 * Creates a new mutable state holding the device's default time zone ID, read afresh on every
 * call.
 */
package com.talrivia.alarm

import androidx.compose.runtime.mutableStateOf
import java.time.ZoneId

object ZoneIdStateFactory : () -> Any {
    override fun invoke(): Any =
        mutableStateOf(
            ZoneId
                .systemDefault()
                .id
        )
}
