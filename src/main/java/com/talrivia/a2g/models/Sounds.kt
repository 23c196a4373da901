package com.talrivia.a2g.models

import com.talrivia.alarm.R

/**
 * Callers see the entries in this order, with Silent first.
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
 * Returns the shared array itself, so a caller writing into it changes it for every caller.
 */
fun getSoundList(): Array<SoundFile> {
    return soundList
}
