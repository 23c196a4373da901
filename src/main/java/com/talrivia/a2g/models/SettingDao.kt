/*
 * Room access to settings: set inserts or updates by name, and get returns null when the name is
 * absent.
 */
package com.talrivia.a2g.models

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

@Dao
interface SettingDao {
    @Upsert
    suspend fun set(st: Setting)

    @Query("SELECT value FROM Setting WHERE name = (:name)")
    suspend fun get(name : String): String?
}
