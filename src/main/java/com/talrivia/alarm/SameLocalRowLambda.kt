/*
 * Draws the lazy-list row shown for alarms set to keep the same local time in any time zone: an
 * airplane icon, a 12 dp gap and a label, all centred vertically.
 */
package com.talrivia.alarm

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AirplanemodeActive
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object SameLocalRowLambda {
  @Composable
  operator fun LazyItemScope.invoke() {
    Row(verticalAlignment = Alignment.CenterVertically) {
      val contentDescription = "Alarm Same Local"
      Icon(
        imageVector = Icons.Outlined.AirplanemodeActive,
        contentDescription = contentDescription,
        modifier = Modifier
          .size(spToDp(16.sp))
          .alpha(.7f)
      )
      Spacer(Modifier.width(12.dp))
      Text("Same local time on any time zone")
    }
  }
}
