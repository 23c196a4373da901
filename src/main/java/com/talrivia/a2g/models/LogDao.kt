/*
 * Room DAO that inserts log rows, reads them newest first, and deletes them by age or by alarm.
 */
package com.talrivia.a2g.models

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface LogDao {
    @Insert
    suspend fun insert(l: Log): Long

    /**
     * The cutoff is compared with ts as is, so it must use the same unit as ts.
     */
    @Query("DELETE FROM Log where ts < (:seconds)")
    suspend fun deleteOlderThan(seconds: Long)

    @Query("DELETE FROM Log WHERE alarmId = (:alarmId)")
    suspend fun deleteForAlarm(alarmId: Int)

    @Query("SELECT * FROM log ORDER BY id DESC")
    suspend fun getAll(): List<Log>

    @Query("SELECT * FROM log WHERE alarmId = (:alarmId) ORDER BY id DESC")
    suspend fun getForAlarm(alarmId: Int): List<Log>
}
