/*
 * Holds a composable lambda that draws the filled add-alarm Material icon with an accessibility
 * label, for passing as icon content.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AlarmAdd
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object AddAlarmIconLambda {
    @Suppress("unused")
    val instance: @Composable () -> Unit = {
        Icon(Icons.Filled.AlarmAdd, contentDescription = "Add Alarm")
    }
}
