/*
 * Exposes the stop icon as a reusable composable value for buttons and bars.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Stop
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

val stopIcon: @Composable () -> Unit = {
    Icon(Icons.Outlined.Stop, contentDescription = "Stop")
}
