/*
 * Draws the filled vertical-dots icon described as "More Commands". The companion holds one
 * reusable shared instance.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

class MoreVertIconSingleton {
    @Composable
    operator fun invoke() {
        Icon(
            Icons.Filled.MoreVert,
            "More Commands"
        )
    }

    companion object {
        val instance = MoreVertIconSingleton()
    }
}
