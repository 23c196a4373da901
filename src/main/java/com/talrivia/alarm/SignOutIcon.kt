/*
 * Supplies a composable lambda that draws the outlined logout icon, labelled "Sign Out" for
 * accessibility, mirrored in right-to-left layouts.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Logout
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object SignOutIcon : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.Logout,
            contentDescription = "Sign Out"
        )
    }
}
