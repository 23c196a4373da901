/*
 * Stops playback and clears playingName, so the volume row shows Replay again.
 */
package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableState
import com.talrivia.a2g.models.sounds

fun StopSoundAction(playingName: MutableState<String>) {
    playingName.value = ""
    sounds.stop()
}
