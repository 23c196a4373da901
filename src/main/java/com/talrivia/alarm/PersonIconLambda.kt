/*
 * Supplies one shared composable lambda that draws the outlined person icon at its default size,
 * labelled "Cloud Account" for accessibility services.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class PersonIconLambda {
    companion object {
        val instance: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Outlined.Person,
                contentDescription = "Cloud Account",
                modifier = Modifier
            )
        }
    }
}
