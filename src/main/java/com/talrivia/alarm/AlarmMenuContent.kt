/*
 * Builds the entries of the app's main dropdown menu and sends each tap to a navigation action.
 * The first entry depends on uiState's access token: an account entry or a sign-in entry.
 * Contacts, Outlook, Google, settings, help and about entries always follow, in that order. Texts
 * and icons come from SettingsScreenLambdas. Each click handler wraps the shared navigator, so
 * callers must supply the navigator for the current navigation graph.
 */
package com.talrivia.alarm

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.talrivia.a2g.models.AppScreenState
import com.talrivia.a2g.models.Utils
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class AlarmMenuContent(
    private val navigator: DestinationsNavigator,
    screenMode: Int,
    private val uiState: State<AppScreenState>
) {

    /**
     * An extension on ColumnScope, so it can only be called inside column-scoped content such as a
     * DropdownMenu body, typically through with(instance) { MenuItems() }. It reads uiState.value
     * while composing, so a token change recomposes the menu and swaps the first entry.
     */
    @Composable
    fun ColumnScope.MenuItems() {
        // The first entry depends on whether a valid access token is present.
        if (uiState.value.accessToken.length > 0 && !Utils.isExpired(uiState.value.accessToken)) {
            // Shown only when the token is non-empty and Utils.isExpired returns false. The length
            // test comes first, so isExpired is never called with an empty token.
            DropdownMenuItem(
                text = SettingsScreenLambdas.accountItemText as @Composable () -> Unit,
                onClick = remember(navigator) { NavigateToAccountAction(navigator) },
                leadingIcon = SettingsScreenLambdas.accountItemIcon as @Composable () -> Unit
            )
        } else {
            // Reached for an empty token or one that isExpired reports as expired.
            DropdownMenuItem(
                text = SettingsScreenLambdas.signInItemText as @Composable () -> Unit,
                onClick = remember(navigator) { NavigateToAccountAction2(navigator) },
                leadingIcon = SettingsScreenLambdas.signInItemIcon as @Composable () -> Unit
            )
        }
        // Dividers sit only between entries: six dividers for seven entries, none before the first
        // or after the last.
        HorizontalDivider()
        // remember(navigator) keeps one action object across recompositions and builds a new one
        // only when a different navigator is passed.
        DropdownMenuItem(
            text = SettingsScreenLambdas.contactsItemText as @Composable () -> Unit,
            onClick = remember(navigator) { NavigateToContactsAction(navigator) },
            leadingIcon = SettingsScreenLambdas.contactsItemIcon as @Composable () -> Unit
        )
        HorizontalDivider()
        DropdownMenuItem(
            text = SettingsScreenLambdas.outlookItemText as @Composable () -> Unit,
            onClick = remember(navigator) { NavigateToOutlookEventsAction(navigator) },
            leadingIcon = SettingsScreenLambdas.outlookItemIcon as @Composable () -> Unit
        )
        HorizontalDivider()
        DropdownMenuItem(
            text = SettingsScreenLambdas.googleItemText as @Composable () -> Unit,
            onClick = remember(navigator) { NavigateToGoogleEvents(navigator) },
            leadingIcon = SettingsScreenLambdas.googleItemIcon as @Composable () -> Unit
        )
        HorizontalDivider()
        DropdownMenuItem(
            text = SettingsScreenLambdas.settingsItemText as @Composable () -> Unit,
            onClick = remember(navigator) { NavigateToSettingsAction(navigator) },
            leadingIcon = SettingsScreenLambdas.settingsItemIcon as @Composable () -> Unit
        )
        HorizontalDivider()
        DropdownMenuItem(
            text = SettingsScreenLambdas.helpItemText as @Composable () -> Unit,
            onClick = remember(navigator) { HelpNavigation(navigator) },
            leadingIcon = SettingsScreenLambdas.helpItemIcon as @Composable () -> Unit
        )
        HorizontalDivider()
        DropdownMenuItem(
            text = SettingsScreenLambdas.aboutItemText as @Composable () -> Unit,
            onClick = remember(navigator) { AboutNavigation(navigator) },
            leadingIcon = SettingsScreenLambdas.aboutItemIcon as @Composable () -> Unit
        )
    }
}
