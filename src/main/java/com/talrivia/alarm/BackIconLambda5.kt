/*
 * Supplies one shared composable lambda that draws the auto-mirrored back arrow, which flips in
 * right-to-left layouts, labelled "Back" for accessibility services.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBackIos
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class BackIconLambda5 {
    companion object {
        val instance: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.AutoMirrored.Outlined.ArrowBackIos,
                contentDescription = "Back",
                modifier = Modifier
            )
        }
    }
}
