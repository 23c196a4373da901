/*
 * Supplies a composable drawing the Done check icon described as "Sharing Done" for screen
 * readers, with instance as the single shared copy.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Done
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import kotlin.Unit

internal class DoneIconLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.Outlined.Done, contentDescription = "Sharing Done")
    }

    companion object {
        val instance: DoneIconLambda = DoneIconLambda()
    }
}
