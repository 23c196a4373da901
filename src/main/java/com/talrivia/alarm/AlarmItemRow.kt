/*
 * Renders one alarm as a row in a lazy list: a faded outlined alarm icon, a 12 dp gap, then the
 * alarm's ring time as text. Because invoke is an operator extension on LazyItemScope, a caller
 * inside a lazy item block can draw the row by writing the instance name followed by parentheses.
 */
package com.talrivia.alarm

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Alarm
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

class AlarmItemRow(val alarm: Alarm) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = Icons.Outlined.Alarm,
                contentDescription = "Snoozed to time",
                modifier = Modifier
                    .size(spToDp(16.sp))
                    .alpha(0.7f),
            )

            Spacer(modifier = Modifier.width(12.dp))

            Text(
                text = alarm.ringTimeStr(),
            )
        }
    }
}
