/*
 * Stateless composable lambda that draws the outlined Delete icon, labelled "Delete Icon" for
 * accessibility, wherever an icon slot is expected.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object DeleteIconLambda2 : @Composable () -> Unit {
        @Composable
        override fun invoke() {
            Icon(
                imageVector = Icons.Outlined.Delete,
                contentDescription = "Delete Icon",
            )
        }
    }
