/*
 * Shows the outlined check icon, labelled "Edit Contact Done" for accessibility services.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Done
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun DoneIcon() {
    Icon(Icons.Outlined.Done, contentDescription = "Edit Contact Done")
}
