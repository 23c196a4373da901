/*
 * Fills a dropdown menu column with a Dismiss item that closes the menu by clearing expanded, then
 * a divider, then a Notification Settings item whose click action comes from NotificationsContent.
 */
package com.talrivia.alarm

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
fun ColumnScope.DropdownMenuContent(expanded: MutableState<Boolean>, context: Context) {
  // Keyed on expanded, so recompositions reuse the same close lambda instead of building a new one
  // each time.
  val onDismissRequest = remember(expanded) { { expanded.value = false } }
  DropdownMenuItem(
    text = { Text("Dismiss") },
    onClick = onDismissRequest,
    leadingIcon = CloseIconLambda.instance
  )
  HorizontalDivider()
  DropdownMenuItem(
    text = { Text("Notification Settings") },
    onClick = NotificationsContent.invoke(context),
    leadingIcon = { Icon(Icons.Outlined.Notifications, contentDescription = "Notification Settings") }
  )
}
