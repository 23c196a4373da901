/*
 * Room row keyed by gid; the email can be changed after creation.
 */
package com.talrivia.a2g.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Contact(
    @PrimaryKey var gid: String,
    var email: String,
    val name: String,
    val linked: Boolean,
)
