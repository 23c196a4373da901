/*
 * Holds one shared composable that draws the filled vertical-dots icon, labelled for
 * accessibility.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

class MoreVertIcon {
    companion object {
        /**
         * Callers reuse this single lambda.
         */
        val instance = @Composable { Icon(imageVector = Icons.Filled.MoreVert, contentDescription = "More Commands") }
    }
}
