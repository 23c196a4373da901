/*
 * Room data-access interface for the alarm table, with suspend insert, update and delete, lookups
 * by id or gid, lists of enabled alarms, and a Flow of all rows.
 */
package com.talrivia.a2g.models

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface AlarmDao {
    @Insert
    suspend fun insert(alarm: Alarm)

    @Update
    suspend fun update(alarm: Alarm)

    @Delete
    suspend fun delete(alarm: Alarm)

    @Query("SELECT * FROM alarm WHERE id = (:alarmId)")
    suspend fun getOne(alarmId: Int): Alarm?
    @Query("SELECT * FROM alarm WHERE gid = (:gid)")
    suspend fun findByGid(gid: String): Alarm?
    @Query("SELECT * FROM alarm WHERE disabled = 0")
    suspend fun getActive(): List<Alarm>
    /**
     * The comparison is strict, so an alarm whose ringMills equals nowMills is left out.
     */
    @Query("SELECT * FROM alarm WHERE disabled = 0 AND ringMills > (:nowMills)")
    suspend fun getFuture(nowMills: Long): List<Alarm>
    @Query("SELECT * FROM alarm")
    suspend fun getAll(): List<Alarm>
    @Query("SELECT * FROM alarm")
    fun getAllFlow(): Flow<List<Alarm>>
}
