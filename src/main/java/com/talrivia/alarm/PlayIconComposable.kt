/*
 * Draws the outlined play arrow icon as a reusable composable singleton, labelled "Play" for
 * accessibility services.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object PlayIconComposable {
    @Composable
    operator fun invoke() {
        Icon(Icons.Outlined.PlayArrow, contentDescription = "Play")
    }
}
