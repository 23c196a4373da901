/*
 * Draws the auto-mirrored filled list icon labelled "List View"; being public, it can also be
 * called outside this module.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun ListIconComposable() {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.List,
        contentDescription = "List View"
    )
}
