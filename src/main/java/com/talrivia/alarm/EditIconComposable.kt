/*
 * Wraps an outlined edit icon as a plain (Composer, Int) function, so code that holds a Composer
 * can run it directly. invoke casts the stored composable lambda and calls it with the caller's
 * composer and change flags.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object EditIconComposable : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Edit,
            contentDescription = "Edit Alarm"
        )
    }

    // Runs the composable content with the composer handed in by the caller
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
