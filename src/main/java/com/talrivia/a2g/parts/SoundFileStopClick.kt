package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableState
import com.talrivia.a2g.models.sounds

/**
 * Click action that clears playingName and calls sounds.stop(), leaving the selection and volume
 * untouched.
 */
internal class SoundFileStopClick(private val playingName: MutableState<String>) :
    Function0<Unit> {
  override fun invoke() {
    playingName.value = ""
    sounds.stop()
  }
}
