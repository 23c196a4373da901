/*
 * Room row storing one string value under a unique setting name.
 */
package com.talrivia.a2g.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Setting (
    @PrimaryKey val name: String,
    val value : String
)
