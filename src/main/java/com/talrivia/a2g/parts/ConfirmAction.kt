/*
 * Draws a check-mark button inside a row, wired to ConfirmClick with the same navigator and
 * selection state. A press stops any playing sound and navigates back with the selected name and
 * volume joined by a newline, for example "silent\n0" after SilentClick.
 */
package com.talrivia.a2g.parts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.ramcosta.composedestinations.result.ResultBackNavigator

class ConfirmAction(
    private val resultNavigator: ResultBackNavigator<String>,
    private val selectedName: MutableState<String>,
    private val selectedVolume: MutableIntState
) {

    @Composable
    operator fun RowScope.invoke(
        ) {
        Button(onClick =
            ConfirmClick(
                resultNavigator,
                selectedName,
                selectedVolume
            ), content = { Icon(Icons.Filled.Check, contentDescription = null) })
    }
}
