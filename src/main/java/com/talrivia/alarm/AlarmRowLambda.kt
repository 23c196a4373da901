/*
 * Draws one row of a lazy list from the tab-separated record at parts[index], in one of two
 * layouts chosen by kind. With ROW, the first fields form a clickable header that passes the split
 * fields to AlarmIdNavigateAction, followed by optional body text and a divider. Any other kind
 * shows a set/unset icon and two texts, clickable through OpenAlarmAction.
 */
package com.talrivia.alarm

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class AlarmRowLambda(private val parts: List<String>, private val navigator: DestinationsNavigator, private val kind: Int) {
  @Composable
  operator fun invoke(scope: LazyItemScope, index: Int) {
    // Fields are not trimmed. A record without tabs gives a single field, which the ROW layout
    // accepts but the other layout cannot, since it reads items[3].
    val items = parts[index].split("\t")
    when (kind) {
      ROW -> {
        Row(modifier = Modifier.fillMaxWidth().clickable(onClick = AlarmIdNavigateAction(navigator, items)),
            horizontalArrangement = Arrangement.Start) {
          Text(text = items[0], modifier = Modifier.padding(end = 8.dp).alpha(0.7f))
          // A second field of "0" hides the alarm label; for example "07:00", "3", "Wake" shows
          // "07:00", then "Alarm #3 ", then "Wake".
          if (items.size > 1 && items[1] != "0") {
            Text(text = "Alarm #${items[1]} ", modifier = Modifier.alpha(0.7f))
          }
        }
        // This text is emitted outside the Row, so it is not part of the clickable header.
        if (items.size > 2) {
          Text(text = items[2])
        }
        Spacer(modifier = Modifier.height(16.dp))
        androidx.compose.material3.HorizontalDivider()
      }
      else -> {
        Row(modifier = Modifier.padding(bottom = 16.dp).clickable(onClick = OpenAlarmAction(navigator, items)),
            verticalAlignment = Alignment.CenterVertically) {
          // Only the exact string "true" shows the check icon; any other value, including "True",
          // shows the close icon. Both icons use 16sp converted to dp, so they follow the font
          // scale.
          val on = items[3]
          if (on == "true") {
            Icon(imageVector = Icons.Outlined.Check, contentDescription = "Alarm ${items[0]} is set",
                modifier = Modifier.size(with(LocalDensity.current) { 16.sp.toDp() }))
          }
          else {
            Icon(imageVector = Icons.Outlined.Close, contentDescription = "Alarm ${items[0]} is not set",
                modifier = Modifier.size(with(LocalDensity.current) { 16.sp.toDp() }))
          }
          Spacer(modifier = Modifier.width(4.dp))
          Text(text = items[1])
          Spacer(modifier = Modifier.width(8.dp))
          Text(text = items[2])
        }
        androidx.compose.material3.HorizontalDivider()
      }
    }
  }

  companion object {
    const val ROW = 0
  }
}
