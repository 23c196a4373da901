/*
 * Draws one lazy-list row for an alarm: an alarm-off icon, a 12 dp gap and a label of "Last: "
 * followed by the alarm's ringTimeStr(). Because invoke extends LazyItemScope, it can only be
 * called inside a lazy list item block.
 */
package com.talrivia.alarm

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AlarmOff
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrivia.a2g.models.Alarm
import com.talrivia.a2g.models.ringTimeStr

internal class LastAlarmTimeItem(private val alarm: Alarm) {

    @Composable
    operator fun LazyItemScope.invoke() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Icon and text both use alpha 0.7f so the whole row looks faded; changing only one
            // makes them mismatch.
            Icon(
                Icons.Outlined.AlarmOff,
                contentDescription = "Last alarm time",
                modifier = Modifier
                    .size(spToDp(16.sp))
                    .alpha(0.7f)
            )
            Spacer(Modifier.width(12.dp))
            Text(text = "Last: ${alarm.ringTimeStr()}", modifier = Modifier.alpha(0.7f))
        }
    }
}
