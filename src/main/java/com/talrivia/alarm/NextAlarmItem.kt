/*
 * Builds the lazy-list row for one alarm: an alarm icon, a 12 dp gap, then the ring time from
 * alarm.ringTimeStr(), all centered vertically in a Row. Because content is an extension on
 * LazyItemScope, it can only be invoked inside a lazy list item. The text always comes from the
 * alarm given to the constructor.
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

class NextAlarmItem(
    private val alarm: Alarm
) {
    // List item showing the alarm's next ring time next to an alarm icon sized like 16sp text
    val content: @Composable LazyItemScope.() -> Unit = {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
        ) {
            // An alpha of 0.70 draws the icon at 70 percent opacity, while the text beside it
            // keeps full opacity.
            Icon(
                imageVector = Icons.Outlined.Alarm,
                contentDescription = "Next alarm time",
                modifier = Modifier
                    .size(spToDp(16.sp))
                    .alpha(0.70f)
            )
            // The fixed 12 dp width keeps the same gap between icon and time on every row.
            Spacer(modifier = Modifier.width(12.dp))
            Text(alarm.ringTimeStr())
        }
    }
}
