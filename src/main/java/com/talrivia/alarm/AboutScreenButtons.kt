package com.talrivia.alarm

import androidx.compose.runtime.Composable

/**
 * The About screen's top-bar title and back icon, held by AlarmScreenLambdas.
 */
@Suppress("UNCHECKED_CAST")
object AboutScreenButtons {
    val title = AlarmScreenLambdas.aboutTitle as @Composable () -> Unit
    val backIcon = AlarmScreenLambdas.aboutBackIcon as @Composable () -> Unit
}
