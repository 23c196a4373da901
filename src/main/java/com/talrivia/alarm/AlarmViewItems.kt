/*
 * Adds one alarm's detail rows to a lazy list: a status row, fixed rows for timeout, sound,
 * content and time zone, an optional same-local row, a divider, then the log rows, but only while
 * showLogs is true.
 */
package com.talrivia.alarm

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.talrivia.a2g.models.Alarm
import com.talrivia.a2g.models.env
import com.talrivia.a2g.models.isRepeating
import com.talrivia.a2g.AlarmLogItem

fun LazyListScope.AlarmViewItems(
  alarm: Alarm,
  logs: List<LogDisplay>,
  showLogs: MutableState<Boolean>,
  selectedFile: MutableState<String>,
  context: Context
) {
  // A past one-shot alarm gets no status row. A future alarm shows the off row if disabled,
  // otherwise the next-occurrence row if repeating, otherwise the plain row.
  if (alarm.ringMills > env.nowMills()) {
    if (alarm.disabled)
      item(content = AlarmViewButtons.alarmOffItem())
    else if (alarm.isRepeating())
      item(content = NextAlarmItem(alarm).content)
    else
      item { with(AlarmItemRow(alarm)) { invoke() } }
  } else if (alarm.isRepeating())
    item { with(LastAlarmTimeItem(alarm)) { invoke() } }
  item { with(AlarmTimeoutRowLambda(alarm)) { invoke() } }
  item { with(AlarmSoundItemLambda(alarm)) { invoke() } }
  item { with(AlarmItemContent(alarm)) { Content() } }
  item { with(AlarmTimeZoneItem(alarm)) { invoke() } }
  if (alarm.sameLocal)
    item { with(SameLocalRowLambda) { invoke() } }
  item(content = AlarmViewButtons.logsDivider())
  if (showLogs.value)
    items(logs.size) { index ->
      AlarmLogItem(logs, selectedFile, context, index)
    }
}
