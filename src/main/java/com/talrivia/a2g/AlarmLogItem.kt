/*
 * Draws one entry of the alarm log list inside a lazy list. It shows an optional dimmed date
 * header, then an indented row with the time and content. Entries whose content ends in ".3gp"
 * also get a play or stop button. selectedFile is shared state holding the content of the entry
 * picked for playback. Comparing it with this entry's content decides which button shows, and both
 * AlarmViewButtons handlers receive that same state.
 */
package com.talrivia.a2g

import android.content.Context

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Message
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrivia.alarm.AlarmViewButtons
import com.talrivia.alarm.LogDisplay
import com.talrivia.alarm.spToDp

@Composable
fun LazyItemScope.AlarmLogItem(
    logs: List<LogDisplay>,
    selectedFile: MutableState<String>,
    context: Context,
    index: Int,
) {
        // index must lie within logs, or this lookup throws.
        val logItem = logs[index]
        // Only entries with a non-empty dateStr get the header row. Others show just the time row
        // below.
        if (logItem.dateStr.isNotEmpty()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                                Icons.AutoMirrored.Outlined.Message,
                                "Alarm logs",
                                Modifier.size(spToDp(16.sp))
                                        .alpha(0.7f),
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                        Text(
                                text = logItem.dateStr,
                                modifier = Modifier.alpha(0.7f),
                        )
                }
        }
        // The 30.dp spacer indents the time row under the date header.
        Row(verticalAlignment = Alignment.CenterVertically) {
                Spacer(modifier = Modifier.width(30.dp))
                Text("${logItem.timeStr} - ${logItem.content}")
                // Recorded audio entries get a play or stop button
                if (logItem.content.endsWith(".3gp")) {
                        // The match is on the content string, so every row whose content equals
                        // selectedFile.value shows the stop button.
                        if (selectedFile.value == logItem.content) {
                                // remember keyed on selectedFile keeps the same stop handler
                                // across recompositions while the same state object is passed in.
                                val onStopMediaPlayer =
                                        remember(selectedFile) {
                                                AlarmViewButtons.onStopMediaPlayer(
                                                        selectedFile
                                                )
                                        }
                                IconButton(
                                        onClick = onStopMediaPlayer,
                                        content = AlarmViewButtons.stopButtonIcon,
                                )
                        } else {
                                // The play handler is built anew on each composition, with this
                                // entry and the shared selectedFile.
                                IconButton(
                                        onClick =
                                                AlarmViewButtons.onPlayMediaPlayer(
                                                        context,
                                                        logItem,
                                                        selectedFile,
                                                ),
                                        content = AlarmViewButtons.playButtonIcon,
                                )
                        }
                }
        }
}
