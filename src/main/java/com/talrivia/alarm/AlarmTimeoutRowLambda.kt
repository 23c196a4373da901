/*
 * Renders one lazy-list row showing an alarm's timeout: a small faded stop icon, a fixed 12 dp
 * gap, then the text produced by timeoutMinStr for that alarm.
 */
package com.talrivia.alarm

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.StopCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrivia.a2g.models.Alarm
import com.talrivia.a2g.models.timeoutMinStr
import kotlin.Unit

internal class AlarmTimeoutRowLambda(private val alarm: Alarm) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                Icons.Outlined.StopCircle,
                "Alarm Timeout",
                Modifier
                    .size(spToDp(16.sp))
                    .alpha(0.7f)
            )
            Spacer(Modifier.width(12.dp))
            Text(alarm.timeoutMinStr())
        }
    }
}
