/*
 * Draws the outlined delete icon labelled "Delete Icon", with Icon's default size and the
 * surrounding content tint.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
internal fun DeleteIconComposable2() {
    Icon(
        Icons.Outlined.Delete,
        contentDescription = "Delete Icon"
    )
}
