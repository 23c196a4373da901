/*
 * Handles a tap on one sound: picks it if nothing is selected, otherwise raises the volume by 10,
 * then plays the result and records it in playingName.
 */
package com.talrivia.a2g.parts

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.talrivia.a2g.models.sounds

class SoundClick(
    private val soundName: String,
    private val volume: Int,
    private val ctx: Context,
    private val selectedName: MutableState<String>,
    private val selectedVolume: MutableIntState,
    private val lastSound: MutableState<String>,
    private val playingName: MutableState<String>
) : Function0<Unit> {

    override fun invoke() {
        // From "silent", take this sound and its volume; otherwise step up only while at most 90,
        // so 90 becomes 100 but 95 stays 95.
        if (selectedName.value == "silent") {
            selectedName.value = soundName
            selectedVolume.intValue = volume
        } else if (selectedVolume.intValue <= 90) {
            selectedVolume.intValue = selectedVolume.intValue + 10
        }
        if (selectedName.value == "silent") {
            selectedName.value = lastSound.value
        }
        if (selectedName.value == "silent") {
            selectedName.value = "super_mario"
        }
        // Floor of 10, so a picked volume of 0 becomes 10.
        if (selectedVolume.intValue < 10) {
            selectedVolume.intValue = 10
        }
        playingName.value = selectedName.value
        sounds.play(ctx, selectedName.value, selectedVolume.intValue)
    }
}
