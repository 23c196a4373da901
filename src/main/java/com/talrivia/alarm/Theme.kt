/*
 * Picks a Material 3 color scheme and wraps content in MaterialTheme with it. With dynamicColor on
 * and Android 12 or later, the scheme comes from the system's dynamic colors; otherwise darkTheme
 * selects a default dark or light scheme. Outside edit mode, the activity window's status bar
 * color follows the chosen scheme's primary color.
 */
package com.talrivia.alarm

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

val Purple80 = Color(0xFFD0BCFF)
val PurpleGrey80 = Color(0xFFCCC2DC)
val Pink80 = Color(0xFFEFB8C8)

val Purple40 = Color(0xFF6650A4)
val PurpleGrey40 = Color(0xFF625B71)
val Pink40 = Color(0xFF7D5260)

/**
 * Both static schemes use the library's default colors, since no arguments are passed.
 */
private val DarkColorScheme = darkColorScheme()

private val LightColorScheme = lightColorScheme()

val Typography = Typography()

@Composable
fun Alarm2GTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    val colorScheme = when {
        // VERSION_CODES.S is API 31; below it this branch is skipped, so dynamicColor set to true
        // still falls through to the static schemes.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }

    val view = LocalView.current
    // In a layout preview the view's context is not an Activity, so the window cast below runs
    // only outside edit mode.
    if (!view.isInEditMode) {
        // SideEffect runs after every successful composition, so the status bar keeps up with
        // changes to colorScheme and darkTheme.
        SideEffect {
            val window = (view.context as Activity).window
            window.statusBarColor = colorScheme.primary.toArgb()
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = darkTheme
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        content = content
    )
}
