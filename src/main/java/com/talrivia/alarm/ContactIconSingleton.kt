/*
 * Draws the outlined People icon labelled "Contact". The companion holds one shared instance that
 * callers can pass around instead of creating new objects.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.People
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

class ContactIconSingleton {
    @Composable
    operator fun invoke() {
        Icon(
            Icons.Outlined.People,
            contentDescription = "Contact"
        )
    }

    companion object {
        val instance = ContactIconSingleton()
    }
}
