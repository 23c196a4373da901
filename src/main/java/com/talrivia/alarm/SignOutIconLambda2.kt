/*
 * Holds one reusable composable lambda that draws the outlined, auto-mirrored logout icon,
 * labelled Sign Out for accessibility services.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Logout
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object SignOutIconLambda2 {
    val instance: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Outlined.Logout,
            contentDescription = "Sign Out",
        )
    }
}
