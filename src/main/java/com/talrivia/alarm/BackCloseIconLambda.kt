/*
 * Draws the outlined close icon, which accessibility services announce as "Back".
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun BackCloseIconLambda() {
    Icon(imageVector = Icons.Outlined.Close, contentDescription = "Back")
}
