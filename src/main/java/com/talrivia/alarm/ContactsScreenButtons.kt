package com.talrivia.alarm

import androidx.compose.runtime.Composable

/**
 * The Contacts screen's top-bar title (PreviewLambdas) and back icon.
 */
@Suppress("UNCHECKED_CAST")
object ContactsScreenButtons {
    val title = PreviewLambdas.contactsTitle as @Composable () -> Unit
    val backIcon: @Composable () -> Unit = BackIconSingleton.instance
}
