/*
 * Shows the same auto-mirrored forward arrow icon and "Next Day" description as NextDayArrowIcon.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowForwardIos
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun SettingsArrowIcon() {
    Icon(Icons.AutoMirrored.Outlined.ArrowForwardIos, contentDescription = "Next Day")
}
