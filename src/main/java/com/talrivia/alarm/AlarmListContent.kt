package com.talrivia.alarm

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.talrivia.a2g.models.Alarm
import com.talrivia.a2g.models.env
import com.talrivia.a2g.models.isRepeating

fun LazyListScope.AlarmListContent(
  alarm: Alarm,
  listItems: List<Any?>,
  showListItems: MutableState<Boolean>,
  detailsState: MutableState<*>,
  context: Context
) {
  // A future ring shows a divider if disabled, else the next ring. A past ring shows the last ring
  // time only for repeating alarms.
  if (alarm.ringMills > env.nowMills()) {
    if (alarm.disabled)
      item(content = AlarmViewButtons.dividerLambda())
    else if (alarm.isRepeating())
      item { RepeatingAlarmNextRing(alarm) }
    else
      item { AlarmNextRing(alarm) }
  } else if (alarm.isRepeating())
    item { LastAlarmTime(alarm) }
  item { AlarmTimeRow(alarm) }
  item(content = AlarmViewButtons.headerLambda())
  item { AlarmLabelRow(alarm) }
  item { AlarmDaysRow(alarm) }
  item { AlarmTimeZoneRow(alarm) }
  if (alarm.sameLocal)
    item { with(SameLocalRowLambda) { invoke() } }
  item(content = AlarmViewButtons.listHeaderLambda())
  // The list header is always added; its items only while the list is expanded.
  if (showListItems.value)
    items(listItems) { listItem ->
      AlarmListItem(listItem, detailsState, context)
    }
}
