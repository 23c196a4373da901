/*
 * Draws the outlined Download icon with a fixed screen-reader label; any click handling must come
 * from the element the caller places it in.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Download
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object OutlookIconLambda {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Outlined.Download,
            contentDescription = "Outlook Calendar"
        )
    }
}
