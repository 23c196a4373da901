package com.talrivia.alarm

import androidx.compose.runtime.Composable

/**
 * The share screen's back icons, held by EditScreenLambdas.
 */
@Suppress("UNCHECKED_CAST")
object AlarmShareButtons {
    val closeIcon = EditScreenLambdas.editLambda2 as @Composable () -> Unit
    val contactsIcon = EditScreenLambdas.editLambda5 as @Composable () -> Unit
}
