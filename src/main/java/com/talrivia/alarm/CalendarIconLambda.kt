/*
 * Draws the filled calendar-month icon, labelled for day selection, and is called like a function
 * from composable code.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object CalendarIconLambda {
  @Composable
  operator fun invoke() {
    Icon(
      imageVector = Icons.Default.CalendarMonth,
      contentDescription = "Select Days"
    )
  }
}
