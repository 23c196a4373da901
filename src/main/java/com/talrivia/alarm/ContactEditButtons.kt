package com.talrivia.alarm

import androidx.compose.runtime.Composable

/**
 * The contact editor's back icon.
 */
@Suppress("UNCHECKED_CAST")
object ContactEditButtons {
    val backIcon: @Composable () -> Unit = BackIconSingleton.instance
}
