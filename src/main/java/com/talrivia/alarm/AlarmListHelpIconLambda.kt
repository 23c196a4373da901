/*
 * Draws the outlined help icon labelled "Help". The class implements the composable function type,
 * so its one shared instance can be passed wherever a composable lambda is expected.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Help icon of the alarm list screen.
 */
class AlarmListHelpIconLambda : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    Icon(
      imageVector = Icons.AutoMirrored.Outlined.HelpOutline,
      contentDescription = "Help",
    )
  }

        companion object {
      val instance = AlarmListHelpIconLambda()
        }
}
