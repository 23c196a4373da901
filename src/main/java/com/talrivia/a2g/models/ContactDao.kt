/*
 * Suspend Room access to Contact rows: read all, read one by gid, upsert or delete.
 */
package com.talrivia.a2g.models

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Upsert

@Dao
interface ContactDao {
    @Query("SELECT * FROM contact")
    suspend fun getAll(): List<Contact>

    /**
     * Returns null when no row has that gid.
     */
    @Query("SELECT * FROM contact WHERE gid = (:gid)")
    suspend fun getOne(gid: String): Contact?

    @Upsert
    suspend fun upsert(ct: Contact)

    @Delete
    suspend fun delete(ct: Contact)
}
