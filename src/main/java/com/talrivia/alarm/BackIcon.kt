/*
 * Supplies a reusable composable lambda that draws the outlined back-arrow icon, which flips in
 * right-to-left layouts, labelled "Back" for accessibility services.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBackIos
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object BackIcon : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.ArrowBackIos,
            contentDescription = "Back"
        )
    }
}
