/*
 * Draws the outlined message icon labelled "Show/Hide Logs". The class implements the composable
 * function type, so its one shared instance can stand in for a composable lambda.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Message
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * "Show/Hide Logs" icon of the alarm view screen.
 */
class AlarmViewLogsIconLambda : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    Icon(
      imageVector = Icons.AutoMirrored.Outlined.Message,
      contentDescription = "Show/Hide Logs",
    )
  }
    companion object{
        val instance=AlarmViewLogsIconLambda()
    }
}
