/*
 * Renders a lazy list entry titled Next Alarm, with a row holding an alarm icon and the first two
 * strings of items. A gap and a divider follow, separating it from later entries.
 */
package com.talrivia.alarm

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.outlined.Alarm
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class SystemInfoItem(private val items: List<String>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        androidx.compose.foundation.layout.Column(verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top) {
            androidx.compose.material3.Text("Next Alarm")
            androidx.compose.foundation.layout.Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = androidx.compose.material.icons.Icons.Outlined.Alarm,
                    contentDescription = "next alarm",
                    modifier = Modifier.size(with(LocalDensity.current) { 16.sp.toDp() })
                )
                Spacer(modifier = Modifier.width(4.dp))
                // items needs at least two elements; a shorter list throws
                // IndexOutOfBoundsException here or at the next Text.
                androidx.compose.material3.Text(items[0])
                Spacer(modifier = Modifier.width(8.dp))
                androidx.compose.material3.Text(items[1])
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        HorizontalDivider()
    }
}
