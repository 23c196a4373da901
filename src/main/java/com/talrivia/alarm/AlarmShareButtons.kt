package com.talrivia.alarm

import androidx.compose.runtime.Composable

/**
 * The share screen's back icons, held by EditScreenLambdas.
 */
@Suppress("UNCHECKED_CAST")
object AlarmShareButtons {
    val editLambda2 = EditScreenLambdas.editLambda2 as @Composable () -> Unit
    val editLambda5 = EditScreenLambdas.editLambda5 as @Composable () -> Unit
}
