/*
 * Room DAO that reads, upserts and deletes Share rows; every method suspends, so callers must run
 * it from a coroutine.
 */
package com.talrivia.a2g.models

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Upsert

@Dao
interface ShareDao {
    @Query("SELECT * FROM share WHERE alarmId = (:alarmId)")
    suspend fun getFor(alarmId: Int): List<Share>
    /**
     * Returns null when no row has this gid, since gid is the primary key.
     */
    @Query("SELECT * FROM share WHERE gid = (:gid)")
    suspend fun getOne(gid: String): Share?
    @Upsert
    suspend fun upsert(share: Share)
    /**
     * Room matches the row to delete by its primary key gid.
     */
    @Delete
    suspend fun delete(share: Share)
}
