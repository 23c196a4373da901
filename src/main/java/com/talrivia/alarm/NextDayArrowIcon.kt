/*
 * Shows the auto-mirrored forward arrow icon, which flips in right-to-left layouts, described as
 * "Next Day".
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowForwardIos
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun NextDayArrowIcon() {
    Icon(Icons.AutoMirrored.Outlined.ArrowForwardIos, contentDescription = "Next Day")
}
