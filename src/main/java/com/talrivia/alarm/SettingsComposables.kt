package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * The settings icon of the alarm list menu, for SettingsScreenLambdas.settingsLambda17.
 */
object SettingsComposables {
    @JvmField val instance: @Composable () -> Unit = { Icon(Icons.Outlined.Settings, contentDescription = "Settings") }
}
