package com.talrivia.alarm

import androidx.compose.runtime.Composable

/**
 * The share screen's back icons, held by EditScreenLambdas.
 */
@Suppress("UNCHECKED_CAST")
object AlarmShareButtons {
    val closeIcon = EditScreenLambdas.closeIcon as @Composable () -> Unit
    val contactsIcon = EditScreenLambdas.contactIcon as @Composable () -> Unit
}
