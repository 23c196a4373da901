/*
 * Holds one composable lambda that draws the auto-mirrored outlined back arrow, which flips in
 * right-to-left layouts, with Back as its content description.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBackIos
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object BackIconLambda4 {
    @JvmField
    val instance: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.ArrowBackIos,
            "Back"
        )
    }
}
