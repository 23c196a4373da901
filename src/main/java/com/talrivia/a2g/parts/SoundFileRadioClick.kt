/*
 * Click action that selects a SoundFile by name, lifts a zero volume to the default of 80, then
 * clears playingName and calls sounds.stop().
 */
package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.talrivia.a2g.models.SoundFile
import com.talrivia.a2g.models.sounds

internal class SoundFileRadioClick(
    private val file: SoundFile,
    private val selectedName: MutableState<String>,
    private val selectedVolume: MutableIntState,
    private val playingName: MutableState<String>,
) : Function0<Unit> {
  override fun invoke() {
    selectedName.value = file.fileName

    // Only an exact 0 is replaced, and every other volume stays as set.
    if (selectedVolume.intValue == 0) selectedVolume.intValue = 80
    playingName.value = ""
    sounds.stop()
  }
}
