/*
 * Renders the menu button and the two-item dropdown for the Google and Outlook event screens.
 * Actions draws an icon button that sets expanded to true and a DropdownMenu that reads expanded
 * and clears it on dismiss. The menu body builds a second EventMenuContent and calls MenuItems on
 * it. The three MutableState objects are shared by both instances and their owner, so a write
 * through one is seen by all.
 */
package com.talrivia.alarm

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

// Variants 0 and 1 belong to the Google events screen, 2 and 3 to the Outlook events screen.
class EventMenuContent(
    private val expanded: MutableState<Boolean>,
    private val pendingAction: MutableState<Boolean>,
    private val showSignOutDialog: MutableState<Boolean>,
    private val variant: Int
) {

    /**
     * Only variant 0 selects the Google items; every other value, 1 included, falls to the Outlook
     * branch.
     */
    @Composable
    fun ColumnScope.MenuItems() {
        when (variant) {
            0 -> {
                DropdownMenuItem(
                    text = GoogleEventsButtons.firstItemText,
                    onClick = remember(expanded, pendingAction) { MenuToggleAction(expanded, pendingAction, 3) },
                    leadingIcon = GoogleEventsButtons.firstItemIcon
                )
                HorizontalDivider()
                // This item passes showSignOutDialog where the first item passes the expanded state.
                DropdownMenuItem(
                    text = GoogleEventsButtons.secondItemText,
                    onClick = remember(showSignOutDialog, pendingAction) { MenuToggleAction(showSignOutDialog, pendingAction, 4) },
                    leadingIcon = GoogleEventsButtons.secondItemIcon
                )
            }

            else -> {
                DropdownMenuItem(
                    text = OutlookEventsButtons.firstItemText,
                    onClick = remember(expanded, pendingAction) { MenuToggleAction(expanded, pendingAction, 5) },
                    leadingIcon = { OutlookIconLambda() }
                )
                HorizontalDivider()
                DropdownMenuItem(
                    text = OutlookEventsButtons.secondItemText,
                    onClick = remember(showSignOutDialog, pendingAction) { MenuToggleAction(showSignOutDialog, pendingAction, 6) },
                    leadingIcon = { LogoutIconLambda() }
                )
            }
        }
    }

    /**
     * Variant 1 draws the Google menu icon and nests variant 0. Any other variant draws the
     * vertical-dots icon and nests variant 2, which MenuItems renders as the Outlook items.
     */
    @Composable
    fun RowScope.Actions() {
        when (variant) {
            1 -> {
                Box {
                    IconButton(
                        onClick = remember(expanded) { { expanded.value = true } },
                        content = GoogleEventsButtons.menuIcon
                    )
                    // In the nested instance, the expanded field holds the outer pendingAction and
                    // the pendingAction field holds the outer expanded. The first item therefore
                    // gets MenuToggleAction(outer pendingAction, outer expanded, 3) and the second
                    // gets (showSignOutDialog, outer expanded, 4).
                    DropdownMenu(
                        expanded = expanded.value,
                        onDismissRequest = remember(expanded) { { expanded.value = false } }
                    ) {
                        // The menu items take the action state first and the expanded state second.
                        with(EventMenuContent(pendingAction, expanded, showSignOutDialog, 0)) { MenuItems() }
                    }
                }
            }

            else -> {
                Box {
                    IconButton(
                        onClick = remember(expanded) { { expanded.value = true } },
                        content = { MoreVertIconLambda() }
                    )
                    // The same swap applies here, with the numbers 5 and 6 from the Outlook
                    // branch.
                    DropdownMenu(
                        expanded = expanded.value,
                        onDismissRequest = remember(expanded) { { expanded.value = false } }
                    ) {
                        // The menu items take the action state first and the expanded state second.
                        with(EventMenuContent(pendingAction, expanded, showSignOutDialog, 2)) { MenuItems() }
                    }
                }
            }
        }
    }
}
