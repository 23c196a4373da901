/*
 * Shows a single lazy-list row saying the alarm is off. It has a dimmed AlarmOff icon, a 12.dp gap
 * and the text.
 */
package com.talrivia.a2g

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AlarmOff
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrivia.alarm.spToDp

@Composable
fun LazyItemScope.AlarmOffItem() {
        Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon size comes from 16.sp through spToDp at 0.7 alpha, the same as the icon
                // in AlarmLogItem's date header.
                Icon(
                        imageVector = Icons.Outlined.AlarmOff,
                        contentDescription = "Alarm is off",
                        modifier = Modifier.size(spToDp(16.sp)).alpha(0.7f),
                )
                Spacer(modifier = Modifier.width(12.dp))
                // The trailing space is part of the displayed string.
                Text(text = "Alarm is off ")
        }
}
