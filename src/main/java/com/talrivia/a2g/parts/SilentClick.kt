/*
 * Switches the selection to the "silent" marker with volume 0 and stops playback, leaving
 * playingName as it was.
 */
package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.talrivia.a2g.models.sounds

class SilentClick(
    private val selectedVolume: MutableIntState,
    private val selectedName: MutableState<String>
) : Function0<Unit> {

    override fun invoke() {
        selectedVolume.intValue = 0
        selectedName.value = "silent"
        sounds.stop()
    }
}
