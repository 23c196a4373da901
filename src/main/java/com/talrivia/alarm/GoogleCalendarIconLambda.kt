/*
 * Holds one shared composable that draws the outlined Download icon, described for accessibility
 * as "Google Calendar".
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Download
import androidx.compose.runtime.Composable

object GoogleCalendarIconLambda {
  val instance: @Composable (() -> Unit) = {
		androidx.compose.material3.Icon(imageVector = Icons.Outlined.Download, contentDescription = "Google Calendar")
  }
}
