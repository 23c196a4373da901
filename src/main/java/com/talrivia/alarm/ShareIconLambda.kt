/*
 * Stateless composable for the share icon; its content description tells accessibility services
 * that it shares session info.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object ShareIconLambda {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Outlined.Share,
            contentDescription = "Share Session Info"
        )
    }
}
