/*
 * Draws the outlined delete icon with a content description. The companion holds one shared
 * instance that callers can reuse.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

class DeleteIconComposable {
    @Composable
    operator fun invoke() {
        Icon(Icons.Outlined.Delete, "Delete Icon")
    }

    companion object {
        val instance = DeleteIconComposable()
    }
}
