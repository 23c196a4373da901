package com.talrivia.alarm

import androidx.compose.runtime.Composable

/**
 * The share screen's back icons, held by EditScreenLambdas.
 */
@Suppress("UNCHECKED_CAST")
object AlarmShareButtons {
    val editLambda2 = EditScreenLambdas.closeIcon as @Composable () -> Unit
    val editLambda5 = EditScreenLambdas.contactIcon as @Composable () -> Unit
}
