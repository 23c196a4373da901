/*
 * Draws the auto-mirrored outlined back arrow labelled "Back" for accessibility; auto-mirroring
 * flips it in right-to-left layouts.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBackIos
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
internal fun BackIconComposable2() {
    Icon(
        Icons.AutoMirrored.Outlined.ArrowBackIos,
        contentDescription = "Back"
    )
}
