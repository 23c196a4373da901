package com.talrivia.alarm

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
fun ColumnScope.DropdownMenuContent(expanded: MutableState<Boolean>, context: Context) {
  // Keyed on expanded, so the same closing lambda is reused across recompositions.
  val onDismissRequest = remember(expanded) { { expanded.value = false } }
  DropdownMenuItem(
    text = SystemInfoButtons.dismissItemTextLambda(),
    onClick = onDismissRequest,
    leadingIcon = SystemInfoButtons.dismissItemIconLambda()
  )
  HorizontalDivider()
  DropdownMenuItem(
    text = SystemInfoButtons.notificationsItemTextLambda(),
    onClick = NotificationsContent.invoke(context),
    leadingIcon = SystemInfoButtons.notificationsItemIconLambda()
  )
}
