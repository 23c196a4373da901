/*
 * Clears playingName so nothing shows as playing, then stops the sound.
 */
package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableState
import com.talrivia.a2g.models.sounds

class StopClick(private val playingName: MutableState<String>) : Function0<Unit> {

    override fun invoke() {
        playingName.value = ""
        sounds.stop()
    }
}
