/*
 * Exposes the back arrow icon as a reusable composable value, automatically mirrored for
 * right-to-left layouts.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBackIos
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

val backIcon: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Outlined.ArrowBackIos, contentDescription = "Back")
}
