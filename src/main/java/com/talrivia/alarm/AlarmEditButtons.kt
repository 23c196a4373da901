package com.talrivia.alarm

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Icon and labels of the alarm editor: its close icon and the buttons of the save confirmation.
 */
object AlarmEditButtons {
    val ringtoneLambda1: @Composable () -> Unit = CloseIconLambda.instance
    @Composable
    fun previewLambda12() { Text("Cancel") }
    @Composable
    fun previewLambda13() { Text("Save") }
}
