package com.talrivia.alarm

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Texts wrapped by the Java holder PreviewLambdas.
 */
object ShareComposables {
    // System info menu items
    @JvmField val deleteItemText: @Composable () -> Unit = { Text("Delete Records") }
    @JvmField val shareItemText: @Composable () -> Unit = { Text("Share") }
    // System info first tab
    @JvmField val alarmsTabText: @Composable () -> Unit = { Text("Alarms") }
    // Settings screen title
    @JvmField val settingsTitle: @Composable () -> Unit = { Text("Settings") }
}
