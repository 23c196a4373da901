/*
 * Wraps an auto-mirrored outlined logout icon as a plain (Composer, Int) function. invoke casts
 * the stored composable lambda and runs it with the composer and change flags handed in, so the
 * icon can be drawn where only that signature fits.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Logout
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object LogoutIconComposable : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.Logout,
            contentDescription = "Outlook Sign Out Icon"
        )
    }

    // Runs the composable content with the composer handed in by the caller
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
