/*
 * Selects a sound without playing it: it records the selection, clears the playing name and stops
 * any playback.
 */
package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.talrivia.a2g.models.sounds

fun SelectAndStopSoundAction(
    deviceSound: String, selectedName: MutableState<String>,
    selectedVolume: MutableIntState, playingName: MutableState<String>
) {
    selectedName.value = deviceSound
    // A zero volume becomes 80, the same default the play action uses.
    if (selectedVolume.intValue == 0) {
        selectedVolume.intValue = 80
    }
    playingName.value = ""
    sounds.stop()
}
