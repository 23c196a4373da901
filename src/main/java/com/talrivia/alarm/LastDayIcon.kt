/*
 * Supplies a composable lambda that draws the outlined back arrow, labelled "Last Day"; it is not
 * auto-mirrored, so it keeps its direction in right-to-left layouts.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBackIosNew
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object LastDayIcon : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Icon(
            imageVector = Icons.Outlined.ArrowBackIosNew,
            contentDescription = "Last Day"
        )
    }
}
