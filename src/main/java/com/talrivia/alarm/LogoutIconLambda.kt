/*
 * Stateless composable lambda that draws the auto-mirrored outlined Logout icon with the content
 * description "Outlook Sign Out Icon".
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Logout
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object LogoutIconLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.Logout,
            contentDescription = "Outlook Sign Out Icon",
        )
    }
}
