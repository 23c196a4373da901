/*
 * Room entity that stores one share row per gid, tying an alarm id to contacts, ring mode, delay,
 * note and timestamps.
 */
package com.talrivia.a2g.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With no tableName given, Room names the table after the class, which the DAO queries as share.
 */
@Entity
data class Share(
    @PrimaryKey
    var gid: String,
    val alarmId: Int,
    val contacts: String,
    val ringMode: Int,
    val delayHour: Int,
    val delayMin: Int,
    val note: String,
    val createdAt: Long,
    val helperAcceptedAt: Long,
    val ownerDismissedAt: Long,
    val trashed: Boolean
)
