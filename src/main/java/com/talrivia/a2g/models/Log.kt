/*
 * Room entity for one log row, linked to an alarm through an indexed alarmId column.
 */
package com.talrivia.a2g.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Log(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    @ColumnInfo(index = true) val alarmId: Int,
    val ts: Long,
    val type: Int,

    val ringMills: Long,
    val content: String,
){
}
