/*
 * Holds one shared composable that draws a filled plus icon described as New Contact.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

class NewContactIcon {
    companion object {
        val instance = @Composable { Icon(Icons.Filled.Add, contentDescription = "New Contact") }
    }
}
