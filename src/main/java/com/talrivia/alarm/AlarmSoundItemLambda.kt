/*
 * Renders one lazy-list item for an alarm's sound setting, reading only the alarm given at
 * construction. As an extension on LazyItemScope, invoke can be used as the content of an item in
 * a lazy list.
 */
package com.talrivia.alarm

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.VolumeOff
import androidx.compose.material.icons.automirrored.outlined.VolumeUp
import androidx.compose.material.icons.outlined.Vibration
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrivia.a2g.models.Alarm
import com.talrivia.a2g.models.soundViewName

/**
 * Displays the alarm's sound state as one row with a small icon
 * (sound, vibrate or muted) followed by the sound's display name.
 * Pure formatting; no I/O.
 */
class AlarmSoundItemLambda(
    private val alarm: Alarm
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Volume takes priority over vibration: volume 3 with vibration on shows the speaker icon,
        // volume 0 with vibration on shows the vibrate icon, and volume 0 with vibration off shows
        // the muted icon.
        val volumeIcon = if (alarm.volume > 0) {
            Icons.AutoMirrored.Outlined.VolumeUp
        } else if (alarm.vibration) {
            Icons.Outlined.Vibration
        } else {
            Icons.AutoMirrored.Outlined.VolumeOff
        }

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = volumeIcon,
                contentDescription = "Alarm Sound",
                modifier = Modifier
                    .size(spToDp(16.sp))
                    .alpha(0.7f)
            )
            Spacer(modifier = Modifier.width(12.dp))
            Text(text = alarm.soundViewName())
        }
    }
}
