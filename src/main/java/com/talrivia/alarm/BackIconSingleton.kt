/*
 * Holds one shared composable lambda that draws the auto-mirrored outlined back arrow, so every
 * screen can pass the same value to an icon slot.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBackIos
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object BackIconSingleton {
    val instance: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.ArrowBackIos,
            contentDescription = "Back",
        )
    }
}
