package com.talrivia.alarm

import androidx.compose.runtime.Composable

/**
 * The Settings screen's top-bar title (PreviewLambdas) and back icon.
 */
@Suppress("UNCHECKED_CAST")
object SettingsScreenButtons {
    val previewLambda9 = PreviewLambdas.previewLambda9 as @Composable () -> Unit
    val logItemLambda: @Composable () -> Unit = BackIconSingleton.instance
}
