package com.talrivia.alarm

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The message card body of the alarm list (the startup message).
 */
@Composable
fun MessageCardContent(message: MutableState<String>) {
    Text(message.value, modifier = Modifier.padding(16.dp))
}
