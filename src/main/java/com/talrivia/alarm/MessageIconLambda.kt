/*
 * Shared composable lambda drawing the auto-mirrored outlined message icon, which flips for
 * right-to-left layouts, labelled for toggling logs.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Message
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object MessageIconLambda {

    val instance = @Composable { Icon(imageVector = Icons.AutoMirrored.Outlined.Message, contentDescription = "Show/Hide Logs") }
}
