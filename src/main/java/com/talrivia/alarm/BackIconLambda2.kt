/*
 * Supplies a composable that draws the auto-mirrored back-arrow icon, labelled "Back" for
 * accessibility; instance holds one shared copy for callers to reuse.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBackIos
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import kotlin.Unit

internal class BackIconLambda2 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.AutoMirrored.Outlined.ArrowBackIos, contentDescription = "Back")
    }

    companion object {
        val instance: BackIconLambda2 = BackIconLambda2()
    }
}
