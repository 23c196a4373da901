/*
 * Draws the auto-mirrored forward arrow with the description "Next Day". It flips in right-to-left
 * layouts.
 */
package com.talrivia.a2g

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowForwardIos
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun NextDayIcon() {
    Icon(
        Icons.AutoMirrored.Outlined.ArrowForwardIos,
        "Next Day",
    )
}
