/*
 * Replays the currently selected sound at the selected volume, first copying the selected name
 * into playingName so that state names what is now playing.
 */
package com.talrivia.a2g.parts

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.talrivia.a2g.models.sounds

class PlayClick(
    private val ctx: Context,
    private val selectedName: MutableState<String>,
    private val playingName: MutableState<String>,
    private val selectedVolume: MutableIntState
) : Function0<Unit> {

    override fun invoke() {
        playingName.value = selectedName.value
        sounds.play(ctx, playingName.value, selectedVolume.intValue)
    }
}
