/*
 * Draws the auto-mirrored outlined back arrow, which flips direction in right-to-left layouts,
 * with "Back" as its screen-reader label.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBackIos
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object BackIconLambda3 {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.ArrowBackIos,
            contentDescription = "Back"
        )
    }
}
