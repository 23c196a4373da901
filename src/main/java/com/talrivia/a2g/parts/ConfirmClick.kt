package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.talrivia.a2g.models.sounds
import com.ramcosta.composedestinations.result.ResultBackNavigator

class ConfirmClick(
    private val resultNavigator: ResultBackNavigator<String>,
    private val selectedName: MutableState<String>,
    private val selectedVolume: MutableIntState
) : Function0<Unit> {

    /**
     * Sends a result such as "super_mario\n50".
     */
    override fun invoke() {
        // Stopped first so the preview does not keep playing after leaving.
        sounds.stop()
        // The result is the sound name and the volume, separated by a newline
        resultNavigator.navigateBack(selectedName.value + "\n" + selectedVolume.intValue)
    }
}
