/*
 * Draws an arrow-back icon button wired to BackClick, so a press navigates back through the result
 * navigator with no result; the icon carries no content description.
 */
package com.talrivia.a2g.parts

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.result.ResultBackNavigator

class BackNavigationIcon(private val resultNavigator: ResultBackNavigator<String>) {

    @Composable
    operator fun invoke(
        ) {
        IconButton(onClick =
            BackClick(
                resultNavigator
            ), content = { Icon(Icons.Filled.ArrowBack, contentDescription = null) })
    }
}
