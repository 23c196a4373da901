package com.talrivia.alarm

import androidx.compose.runtime.Composable

/**
 * The Settings screen's top-bar title (PreviewLambdas) and back icon.
 */
@Suppress("UNCHECKED_CAST")
object SettingsScreenButtons {
    val title = PreviewLambdas.settingsTitle as @Composable () -> Unit
    val backIcon: @Composable () -> Unit = BackIconSingleton.instance
}
