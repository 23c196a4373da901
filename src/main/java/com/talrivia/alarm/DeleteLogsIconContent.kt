/*
 * Composable object drawn as DeleteLogsIconContent() through its invoke operator, showing the
 * outlined delete icon with an accessibility label.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object DeleteLogsIconContent {
    @Composable
    operator fun invoke() {
        Icon(Icons.Outlined.Delete, contentDescription = "Delete All Logs")
    }
}
