/*
 * Draws an alarm's list entry as up to three rows emitted straight into the caller's layout: an
 * event-time row, a name row and a notes row. Only the name row is always drawn. The other two
 * depend on whether the alarm's srcId and notes are empty. For example, an alarm with an empty
 * srcId and empty notes shows just its name row.
 */
package com.talrivia.alarm

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Label
import androidx.compose.material.icons.outlined.Download
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrivia.a2g.models.Alarm
import com.talrivia.a2g.models.eventStartEndTime

class AlarmItemContent(private val alarm: Alarm) {
    @Composable
    fun LazyItemScope.Content() {
        // The event row appears only when srcId is non-empty. Its text comes from
        // eventStartEndTime(), so alarms with no source show no event time at all.
        if (alarm.srcId.isNotEmpty()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    Icons.Outlined.Download,
                    "event time",
                    modifier = Modifier
                        .size(spToDp(16.sp))
                        .alpha(0.7f)
                )
                Spacer(modifier = Modifier.width(12.dp))
                Text("Event: ${alarm.eventStartEndTime()}")
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                Icons.AutoMirrored.Outlined.Label,
                "Alarm name and notes",
                modifier = Modifier
                    .size(spToDp(16.sp))
                    .alpha(0.7f)
            )
            Spacer(modifier = Modifier.width(12.dp))
            // An empty name falls back to the literal "Alarm", so the row is never blank. For
            // example, name "" shows "Alarm" and name "Gym" shows "Gym".
            Text(alarm.name.ifEmpty { "Alarm" })
        }
        if (alarm.notes.isNotEmpty()) {
            Row {
                // The notes row has no icon. This fixed 30dp spacer stands in for it, so the notes
                // sit to the right of the icon column above.
                Spacer(modifier = Modifier.width(30.dp))
                Text(alarm.notes)
            }
        }
    }
}
