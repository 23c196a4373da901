/*
 * Builds the action row of the alarm list's top bar: an add-alarm button, a toggle between list
 * and daily views, and an overflow menu. The toggle icon follows listViewState, and menuExpanded
 * holds whether the menu is open. The menu button sets menuExpanded to true and dismissing sets it
 * to false. The menu's entries come from AlarmMenuContent, built from the navigator, screenMode
 * and listViewState.
 */
package com.talrivia.alarm

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.talrivia.a2g.models.AppScreenModel
import com.talrivia.a2g.models.AppScreenState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.time.LocalDate

internal class AlarmListTopBarActions(
    private val navigator: DestinationsNavigator,
    private val date: LocalDate,
    private val listViewState: State<AppScreenState>,
    private val model: AppScreenModel,
    private val nowState: MutableLongState,
    private val menuExpanded: MutableState<Boolean>,
    private val screenMode: Int,
) {
    /**
     * Each access returns a new lambda. The state reads inside it make the row recompose when
     * listViewState or menuExpanded changes.
     */
    val actions: @Composable RowScope.() -> Unit
        @Composable
        get() = {
            IconButton(
                onClick = AlarmEditNavigationAction(navigator, date),
                content = SettingsScreenLambdas.addAlarmIcon as @Composable () -> Unit,
            )
            if (listViewState.value.listView) {
                // Both branches build the same toggle action, and only the icon differs.
                val onClick = ListViewToggleAction(model, nowState)
                IconButton(onClick = onClick, content = SettingsScreenLambdas.dailyViewIcon as @Composable () -> Unit)
            } else {
                val onClick = ListViewToggleAction(model, nowState)
                IconButton(onClick = onClick, content = SettingsScreenLambdas.listViewIcon as @Composable () -> Unit)
            }
            Box {
                // remember is keyed on menuExpanded, so the lambda is reused across recompositions
                // until a different state object is passed in.
                IconButton(
                    onClick = remember(menuExpanded) { { menuExpanded.value = true } },
                    content = SettingsScreenLambdas.menuIcon as @Composable () -> Unit,
                )
                // Reading the value here makes the menu recompose when it opens or closes.
                val isExpanded = menuExpanded.value
                val onDismiss = remember(menuExpanded) { { menuExpanded.value = false } }
                DropdownMenu(expanded = isExpanded, onDismissRequest = onDismiss) {
                    with(AlarmMenuContent(navigator, screenMode, listViewState)) { MenuItems() }
                }
            }
        }
}
