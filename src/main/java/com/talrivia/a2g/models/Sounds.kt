/*
 * Sound and vibration playback for alarms, built around one shared MediaPlayer held in the sounds
 * object. play replaces the current sound, saves the music-stream volume, sets the stream to a
 * percentage of its range, then starts the player. stop releases the player and puts back the
 * saved volume, so the volume only returns after stop follows play. The vibration helpers pick the
 * default vibrator for the API level and start a repeating pattern or cancel it.
 */
package com.talrivia.a2g.models

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import com.talrivia.alarm.R

/**
 * Each fileName equals its raw resource name, which is the form play looks up through
 * getIdentifier.
 */
private val soundList = arrayOf(
    SoundFile("Silent", "silent", R.raw.silent),
    SoundFile("Alert", "alert", R.raw.alert),
    SoundFile("Beep", "beep", R.raw.beep),
    SoundFile("Digital", "digital", R.raw.digital),
    SoundFile("Dong", "dong", R.raw.dong),
    SoundFile("Ring", "ring", R.raw.ring),
    SoundFile("Dream Memory", "dream_memory", R.raw.dream_memory),
    SoundFile("Morning Joy", "morning_joy", R.raw.morning_joy),
    SoundFile("Simple Life", "simple_life", R.raw.simple_life),
    SoundFile("Soft Plucks", "soft_plucks", R.raw.soft_plucks),
    SoundFile("Star Dust", "star_dust", R.raw.star_dust),
    SoundFile("Super Mario", "super_mario", R.raw.super_mario),
    SoundFile("Vintage", "vintage", R.raw.vintage),
)

/**
 * Returns the shared array itself, so writes into it change the list for every caller.
 */
fun getSoundList(): Array<SoundFile> {
    return soundList
}

object sounds {
    var mplayer: MediaPlayer? = null
    var audioMan: AudioManager? = null
    /**
     * Stays -1 until play records the stream volume; stop restores it only when it is above zero.
     */
    var oldVolume = -1

    /**
     * Linear scan by file name; names not in the list come back unchanged.
     */
    fun getTitle(fileName: String): String {
        if (fileName == "no_sound") return "No Sound"
        for (file in getSoundList()) {
            if (file.fileName == fileName) return file.title
        }
        return fileName
    }

    /**
     * isMusicActive reports music from any app, not only from this player.
     */
    fun isSomethingPlaying(ctx: Context): Boolean {
        val audio = ctx.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audio.isMusicActive
    }

    /**
     * volume is a percentage. With maxLevel 15, minLevel 1 and volume 50: 14*50/100 + 1 = 8, using
     * integer division.
     */
    fun play(ctx: Context, alarmSound: String, volume: Int) {
        var soundUrl = alarmSound

        // Tab-separated entries are joined as "<third part>/<first part>"
        val sarr = soundUrl.split('\t')
        if (sarr.size == 3) {
            soundUrl = sarr[2]+"/"+sarr[0]
        }

        mplayer?.stop()

        // Content URIs and .3gp paths open through a Uri; any other string is looked up as a raw
        // resource name in this package.
        if (soundUrl.startsWith("content:") || soundUrl.endsWith(".3gp")) {
            mplayer = MediaPlayer.create(ctx, Uri.parse(soundUrl))
        } else {
            mplayer = MediaPlayer.create(ctx, ctx.resources.getIdentifier(soundUrl, "raw", ctx.packageName))
        }
        // Cached in the object so that stop can reach the same AudioManager.
        if (audioMan == null) {
            audioMan = ctx.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }
        val audio = audioMan
        if (audio != null) {
            val maxLevel = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            val minLevel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                audio.getStreamMinVolume(AudioManager.STREAM_MUSIC)
            } else {
                0
            }
            // Saved before the change so that stop can restore it.
            oldVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC)

            // Map the 0..100 percentage onto the stream's min..max range
            val newVolume = (maxLevel-minLevel) * volume / 100 + minLevel

            audio.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0)

            env.log("Volume set to $newVolume")
        }

        // MediaPlayer.create returns null when the source cannot be opened; this turns that case
        // into an exception.
        if (mplayer == null) {
            throw Exception("Failed to create media player")
        }
        // .3gp recordings play once; every other sound loops until stop.
        mplayer?.isLooping = !soundUrl.endsWith(".3gp")
        // A partial wake lock keeps the CPU running, so playback continues with the screen off.
        mplayer?.setWakeMode(ctx, PowerManager.PARTIAL_WAKE_LOCK)
        mplayer?.start()
    }
    /**
     * Does nothing when no player exists.
     */
    fun stop() {
        if (mplayer != null) {
            mplayer?.stop()
            mplayer?.release()
            mplayer = null
            val audio = audioMan
            if(audio != null && oldVolume > 0) {
                audio.setStreamVolume(AudioManager.STREAM_MUSIC, oldVolume, 0)
            }
        }
    }
    /**
     * From API level S the default vibrator comes from VibratorManager; older levels use the
     * deprecated vibrator service.
     */
    fun stopVibration(ctx: Context) {
        val mVibrator: Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = ctx.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            mVibrator = vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            mVibrator = ctx.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        mVibrator.cancel()
    }
    fun vibrate(ctx: Context) {
        // Waveform timings alternate off and on in ms, starting with off: wait 1000, buzz 500,
        // wait 1000, buzz 500. Repeat index 0 loops the pattern until stopVibration cancels it.
        val ls = longArrayOf(1000, 500, 1000, 500)

        val mVibrator: Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = ctx.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            mVibrator = vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            mVibrator = ctx.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        mVibrator.vibrate(
            VibrationEffect.createWaveform(ls, 0)
        )

    }
}
