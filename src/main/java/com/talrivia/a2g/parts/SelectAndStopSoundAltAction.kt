/*
 * Runs the same steps as SelectAndStopSoundAction: select the sound, raise a zero volume to 80,
 * clear the playing name, then stop playback.
 */
package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.talrivia.a2g.models.sounds

fun SelectAndStopSoundAltAction(
    deviceSound: String, selectedName: MutableState<String>,
    selectedVolume: MutableIntState, playingName: MutableState<String>
) {
    selectedName.value = deviceSound
    if (selectedVolume.intValue == 0) {
        selectedVolume.intValue = 80
    }
    // Clearing playingName makes SelectSoundVolumeRow show Replay instead of Stop.
    playingName.value = ""
    sounds.stop()
}
