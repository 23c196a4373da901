/*
 * Draws one lazy-list row with a dimmed location icon beside the alarm's time zone.
 */
package com.talrivia.alarm

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrivia.a2g.models.Alarm

/**
 * Row showing the time zone of an alarm.
 */
class AlarmTimeZoneItem(
    private val alarm: Alarm
) {
    /**
     * Declaring invoke as an extension on LazyItemScope means it can only be called where that
     * receiver is in scope, such as inside a LazyColumn item block.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                modifier = Modifier
                    .size(spToDp(16.sp))
                    .alpha(0.7f),
                imageVector = Icons.Outlined.LocationOn,
                contentDescription = "Alarm time zone"
            )

            Spacer(Modifier.width(12.dp))
            // The time zone text is built by string-interpolating alarm.tz.
            Text("Time zone: ${alarm.tz}")
        }
    }
}
