package com.talrivia.a2g.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Alarm(
    @PrimaryKey(autoGenerate = true)
    var id:Int,
    var gid: String,
    var hour: Int,
    var min: Int,
    var tz: String,
    val name: String,
    val notes: String,
    val daysType: Int,
    var days: String,
    val sound: String,
    val volume: Int,
    val vibration: Boolean,
    val timeoutMin: Int,
    var sameLocal: Boolean,
    var ringMills: Long,
    var disabled:Boolean,
    val srcType: Int,
    val srcId:String
)
