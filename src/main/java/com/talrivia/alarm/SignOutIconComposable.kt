/*
 * Holds one shared composable lambda that draws the auto-mirrored outlined logout icon, which
 * flips in right-to-left layouts, with a description for accessibility services.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Logout
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object SignOutIconComposable {
	val instance: @Composable (() -> Unit) = { Icon(imageVector = Icons.AutoMirrored.Outlined.Logout, contentDescription = "Google Sign Out Icon") }
}
