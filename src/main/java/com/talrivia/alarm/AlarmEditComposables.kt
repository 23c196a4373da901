package com.talrivia.alarm

import androidx.compose.runtime.Composable

/**
 * The "List View" icon as a value, for SettingsScreenLambdas.settingsLambda4 (shown while the
 * alarm list is in daily view).
 */
object AlarmEditComposables {
    @JvmField val instance: @Composable () -> Unit = { ListIconComposable() }
}
