/*
 * Starts playing a sound and marks it as both the playing and the selected sound before calling
 * sounds.play.
 */
package com.talrivia.a2g.parts

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.talrivia.a2g.models.sounds

fun PlaySoundAction(
    deviceSound: String, ctx: Context, playingName: MutableState<String>,
    selectedName: MutableState<String>, selectedVolume: MutableIntState
) {
    playingName.value = deviceSound
    selectedName.value = deviceSound
    // A zero volume is raised to 80 first, so sounds.play never receives 0 here.
    if (selectedVolume.intValue == 0) {
        selectedVolume.intValue = 80
    }
    sounds.play(ctx, deviceSound, selectedVolume.intValue)
}
