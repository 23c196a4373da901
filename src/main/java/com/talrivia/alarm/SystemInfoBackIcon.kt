/*
 * Holds one shared composable that draws an auto-mirrored back arrow described as Back for
 * accessibility.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBackIos
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

class SystemInfoBackIcon {
    companion object {
        /**
         * The auto-mirrored icon flips direction in right-to-left layouts.
         */
        val instance = @Composable { Icon(Icons.AutoMirrored.Outlined.ArrowBackIos, contentDescription = "Back") }
    }
}
