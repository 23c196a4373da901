/*
 * Supplies one shared composable lambda that draws the filled vertical-dots icon at its default
 * size, labelled "More Commands" for accessibility services.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class MoreVertIconLambda3 {
    companion object {
        val instance: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.MoreVert,
                contentDescription = "More Commands",
                modifier = Modifier
            )
        }
    }
}
