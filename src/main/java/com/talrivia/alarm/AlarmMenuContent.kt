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

/**
 * Builds the main alarm menu, where the first entry switches between a signed-in and a signed-out
 * item and the rest are fixed.
 */
class AlarmMenuContent(
    private val navigator: DestinationsNavigator,
    screenMode: Int,
    private val uiState: State<AppScreenState>
) {

    /**
     * Reading uiState.value during composition makes the menu recompose and swap its first entry
     * whenever the state changes.
     */
    @Composable
    fun ColumnScope.MenuItems() {
        // The first entry depends on whether a valid access token is present.
        if (uiState.value.accessToken.length > 0 && !Utils.isExpired(uiState.value.accessToken)) {
            // Reached only with a non-empty, unexpired token; the length check short-circuits, so
            // isExpired is never called with an empty token.
            DropdownMenuItem(
                text = SettingsScreenLambdas.settingsLambda6 as @Composable () -> Unit,
                onClick = remember(navigator) { NavigateToAccountAction(navigator) },
                leadingIcon = SettingsScreenLambdas.settingsLambda7 as @Composable () -> Unit
            )
        } else {
            // Reached when the token is empty or expired.
            DropdownMenuItem(
                text = SettingsScreenLambdas.settingsLambda8 as @Composable () -> Unit,
                onClick = remember(navigator) { NavigateToAccountAction2(navigator) },
                leadingIcon = SettingsScreenLambdas.settingsLambda9 as @Composable () -> Unit
            )
        }
        // Six dividers separate the seven entries; the six after the first always show.
        HorizontalDivider()
        // remember(navigator) keeps each click handler across recompositions while the navigator
        // is the same.
        DropdownMenuItem(
            text = SettingsScreenLambdas.settingsLambda10 as @Composable () -> Unit,
            onClick = remember(navigator) { NavigateToContactsAction(navigator) },
            leadingIcon = SettingsScreenLambdas.settingsLambda11 as @Composable () -> Unit
        )
        HorizontalDivider()
        DropdownMenuItem(
            text = SettingsScreenLambdas.settingsLambda12 as @Composable () -> Unit,
            onClick = remember(navigator) { NavigateToOutlookEventsAction(navigator) },
            leadingIcon = SettingsScreenLambdas.settingsLambda13 as @Composable () -> Unit
        )
        HorizontalDivider()
        DropdownMenuItem(
            text = SettingsScreenLambdas.settingsLambda14 as @Composable () -> Unit,
            onClick = remember(navigator) { NavigateToGoogleEvents(navigator) },
            leadingIcon = SettingsScreenLambdas.settingsLambda15 as @Composable () -> Unit
        )
        HorizontalDivider()
        DropdownMenuItem(
            text = SettingsScreenLambdas.settingsLambda16 as @Composable () -> Unit,
            onClick = remember(navigator) { NavigateToSettingsAction(navigator) },
            leadingIcon = SettingsScreenLambdas.settingsLambda17 as @Composable () -> Unit
        )
        HorizontalDivider()
        DropdownMenuItem(
            text = SettingsScreenLambdas.settingsLambda18 as @Composable () -> Unit,
            onClick = remember(navigator) { HelpNavigation(navigator) },
            leadingIcon = SettingsScreenLambdas.settingsLambda19 as @Composable () -> Unit
        )
        HorizontalDivider()
        DropdownMenuItem(
            text = SettingsScreenLambdas.settingsLambda20 as @Composable () -> Unit,
            onClick = remember(navigator) { AboutNavigation(navigator) },
            leadingIcon = SettingsScreenLambdas.settingsLambda21 as @Composable () -> Unit
        )
    }
}
