/*
 * Click action that marks a SoundFile as both playing and selected, then calls sounds.play with
 * its file name and the current volume.
 */
package com.talrivia.a2g.parts

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.talrivia.a2g.models.SoundFile
import com.talrivia.a2g.models.sounds

internal class SoundFilePlayClick(
    private val file: SoundFile,
    private val context: Context,
    private val playingName: MutableState<String>,
    private val selectedName: MutableState<String>,
    private val selectedVolume: MutableIntState,
) : Function0<Unit> {
  override fun invoke() {
    playingName.value = file.fileName
    selectedName.value = file.fileName

    // The volume is bumped before play, so a zero setting plays at 80, while 35 is passed
    // unchanged.
    if (selectedVolume.intValue == 0) selectedVolume.intValue = 80
    sounds.play(context, file.fileName, selectedVolume.intValue)
  }
}
