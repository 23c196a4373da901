/*
 * Draws the filled MoreVert icon labelled "More Commands" for screen readers; it has no click
 * handling of its own.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object MoreVertIconLambda {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Filled.MoreVert,
            contentDescription = "More Commands"
        )
    }
}
