package com.talrivia.a2g.models

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A name/value pair; name is the key.
 */
@StabilityInferred(parameters = 0)
@Entity
data class Setting (
    @PrimaryKey val name: String,
    val value : String
)
