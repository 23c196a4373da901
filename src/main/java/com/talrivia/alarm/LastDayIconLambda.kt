/*
 * Draws the outlined back-arrow icon, which accessibility services announce as "Last Day".
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBackIosNew
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun LastDayIconLambda() {
    Icon(imageVector = Icons.Outlined.ArrowBackIosNew, contentDescription = "Last Day")
}
