/*
 * Holds one shared composable lambda that draws the auto-mirrored outlined login icon, so every
 * caller can pass the same value to an icon slot.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Login
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object SignInIconSingleton {
    val instance: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.Login,
            contentDescription = "Sign In or Sign Up",
        )
    }
}
