package com.talrivia.a2g.models

import android.content.Context
import android.media.AudioManager

/**
 * Applies a new volume (0 to 100) to the sound playing now, mapped onto the music stream as play()
 * does; stop() puts the stream back. Nothing changes while no sound plays.
 */
fun sounds.setVolume(context: Context, id: Int, volume: Int) {
    val audio = audioMan ?: return
    if (mplayer == null) return
    val maxLevel = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    audio.setStreamVolume(AudioManager.STREAM_MUSIC, maxLevel * volume / 100, 0)
}
