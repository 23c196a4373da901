package com.talrivia.alarm

import androidx.compose.runtime.Composable

/**
 * The "Next Day" arrow as a value, for SettingsScreenLambdas.settingsLambda23.
 */
object NextDayComposables {
    @JvmField val instance: @Composable () -> Unit = { SettingsArrowIcon() }
}
