/*
 * Holds a composable lambda that draws the outlined delete Material icon, labelled for
 * accessibility, for passing as icon content.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object DeleteAlarmIconLambda {
    @Suppress("unused")
    val instance: @Composable () -> Unit = {
        Icon(Icons.Outlined.Delete, contentDescription = "Delete Alarm")
    }
}
