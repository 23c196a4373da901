/*
 * Holds one shared composable lambda that draws the outlined close icon, announced to
 * accessibility services as "Cancel".
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object CloseIconLambda {

    val instance = @Composable {
        Icon(
            imageVector = Icons.Outlined.Close,
            contentDescription = "Cancel"
        )
    }
}
