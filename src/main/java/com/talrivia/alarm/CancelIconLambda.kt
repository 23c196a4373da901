/*
 * Stateless composable that draws the close icon, with a content description so accessibility
 * services announce it as Cancel.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object CancelIconLambda {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Outlined.Close,
            contentDescription = "Cancel"
        )
    }
}
