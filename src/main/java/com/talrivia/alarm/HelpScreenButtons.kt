package com.talrivia.alarm

import androidx.compose.runtime.Composable

/**
 * The Help screen's top-bar title and back icon, held by AboutScreenLambdas.
 */
@Suppress("UNCHECKED_CAST")
object HelpScreenButtons {
    val title = AboutScreenLambdas.helpTitle as @Composable () -> Unit
    val backIcon = AboutScreenLambdas.helpBackIcon as @Composable () -> Unit
}
