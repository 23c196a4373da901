package com.talrivia.alarm

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Icon and labels of the alarm editor: its close icon and the buttons of the save confirmation.
 */
object AlarmEditButtons {
    val closeIcon: @Composable () -> Unit = CloseIconLambda.instance
    @Composable
    fun CancelText() { Text("Cancel") }
    @Composable
    fun SaveText() { Text("Save") }
}
