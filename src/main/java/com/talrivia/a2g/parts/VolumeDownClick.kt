/*
 * Lowers the selected volume by 10 and replays the selection at the new level; reaching 0 switches
 * the selection to "silent" without replaying.
 */
package com.talrivia.a2g.parts

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.talrivia.a2g.models.sounds

class VolumeDownClick(
    private val ctx: Context,
    private val selectedVolume: MutableIntState,
    private val selectedName: MutableState<String>,
    private val playingName: MutableState<String>
) : Function0<Unit> {

    override fun invoke() {
        // Only whole steps of 10 are taken, so 5 stays 5 and still replays.
        if (selectedVolume.intValue >= 10) {
            selectedVolume.intValue = selectedVolume.intValue - 10
        }
        if (selectedVolume.intValue == 0) {
            selectedName.value = "silent"
        }
        // Skipped for an empty selected name as well as at volume 0.
        if (selectedVolume.intValue > 0 && !selectedName.value.isNullOrEmpty()) {
            playingName.value = selectedName.value
            sounds.play(
                ctx,
                selectedName.value,
                selectedVolume.intValue
            )
        }
    }
}
