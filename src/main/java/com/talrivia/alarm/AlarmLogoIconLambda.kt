/*
 * Holds one composable lambda that draws the alarm_clock drawable as a 24 dp icon.
 * Color.Unspecified keeps the drawable's own colours instead of tinting it, and @JvmField exposes
 * the lambda as a static field.
 */
package com.talrivia.alarm

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal object AlarmLogoIconLambda {
    @JvmField
    val instance: @Composable () -> Unit = {
        val painter: Painter = painterResource(id = R.drawable.alarm_clock)
        Icon(
            painter = painter,
            contentDescription = "logo",
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )
    }
}
