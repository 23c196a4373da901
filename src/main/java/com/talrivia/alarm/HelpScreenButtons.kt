package com.talrivia.alarm

import androidx.compose.runtime.Composable

/**
 * The Help screen's top-bar title and back icon, held by AboutScreenLambdas.
 */
@Suppress("UNCHECKED_CAST")
object HelpScreenButtons {
    val aboutLambda1 = AboutScreenLambdas.helpTitle as @Composable () -> Unit
    val aboutLambda2 = AboutScreenLambdas.helpBackIcon as @Composable () -> Unit
}
