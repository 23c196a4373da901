/*
 * Holds one shared composable lambda that draws the filled MoreVert icon, with "More Commands" as
 * its accessibility description.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object MoreVertIconLambda2 {
  val instance: @Composable (() -> Unit) = {
        		Icon(
        			imageVector = Icons.Filled.MoreVert,
        			contentDescription = "More Commands",
        		)
  }
}
