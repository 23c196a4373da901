/*
 * Stateless composable that draws the auto-mirrored logout icon, which flips in right-to-left
 * layouts, with a content description for accessibility.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Logout
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object SignOutIconLambda {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.Logout,
            contentDescription = "Google Sign Out Icon"
        )
    }
}
