/*
 * Lays out a volume readout and a row of icon buttons that read and write the shared sound state:
 * selectedName, selectedVolume and playingName. The action functions in this package change the
 * same state. The buttons call sounds.play or sounds.stop directly. The value of playingName
 * decides which fourth button is shown, Stop or Replay.
 */
package com.talrivia.a2g.parts

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Repeat
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrivia.a2g.models.sounds

@Composable
fun ColumnScope.SelectSoundVolumeRow(
    selectedVolume: MutableIntState,
    selectedName: MutableState<String>,
    playingName: MutableState<String>,
    ctx: Context,
    soundName: String,
    volume: Int,
    lastSound: MutableState<String>
) {
    // The row fills the width of the enclosing Column, with 16 dp of padding on each side.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        // Reading selectedVolume here makes the text recompose on any volume change; for example,
        // 80 shows as Volume: 80%.
        Text("Volume: ${selectedVolume.intValue}%")
        Row(horizontalArrangement = Arrangement.Start) {
            // Reset clears the selection and sets the volume to 50, where the select and play
            // actions only raise a zero volume to 80. It neither stops playback nor clears
            // playingName.
            IconButton(
                onClick = {
                    selectedName.value = ""
                    selectedVolume.intValue = 50
                },
                content = {
                    Icon(
                        Icons.Default.Refresh, contentDescription = "Default",
                        tint = MaterialTheme.colorScheme.outline
                    )
                }
            )
            // Plays the current selection at the current volume and then records it as playing.
            // After a Reset, an empty name is passed to sounds.play and playingName becomes empty.
            IconButton(
                onClick = {
                    sounds.play(ctx, selectedName.value, selectedVolume.intValue)
                    playingName.value = selectedName.value
                },
                content = {
                    Icon(
                        Icons.Default.PlayArrow, contentDescription = "Play",
                        tint = MaterialTheme.colorScheme.scrim
                    )
                }
            )
            IconButton(
                onClick = {
                    if (soundName.isNotBlank()) {
                        lastSound.value = soundName
                        sounds.stop()
                    }
                },
                content = {
                    Icon(
                        Icons.Default.Done, contentDescription = "Apply",
                        tint = MaterialTheme.colorScheme.outline
                    )
                }
            ) //end IconButton Done
            // Any non-empty playingName shows Stop, which clears the name and stops playback. An
            // empty name shows Replay.
            if (playingName.value.isNotEmpty()) {
                IconButton(
                    onClick = {
                        playingName.value = ""
                        sounds.stop()
                    },
                    content = {
                        Icon(
                            Icons.Default.Stop, contentDescription = "Stop",
                            tint = MaterialTheme.colorScheme.outline
                        )
                    }
                )
            } else {
                // Replay does what Play does; when the selection is non-empty, the next
                // recomposition swaps this button for Stop.
                IconButton(
                    onClick = {
                        sounds.play(ctx, selectedName.value, selectedVolume.intValue)
                        playingName.value = selectedName.value
                    },
                    content = {
                        Icon(
                            Icons.Default.Repeat, contentDescription = "Replay",
                            tint = MaterialTheme.colorScheme.outline
                        )
                    }
                )
            }
        }
    }
}
