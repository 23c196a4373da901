/*
 * Shows the filled Today icon, described as Daily View for accessibility. The shared companion
 * instance lets callers reuse one object instead of creating a new one for each use.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Today
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Composable for the daily view icon
 */
class DailyViewIconComposable {
    companion object {
        val instance = DailyViewIconComposable()
    }
    
    @Composable
    operator fun invoke() {
        Icon(
            Icons.Filled.Today,
            contentDescription = "Daily View"
        )
    }
}
