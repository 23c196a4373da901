/*
 * Builds the Material 3 top app bar for an alarm screen from state holders that the caller owns.
 * The title is keyed on the alarm id, and the navigation icon comes from NavigatorContent with the
 * screen mode. The action area receives the alarm manager, context, navigator and every field's
 * MutableState. The bar reads none of these states itself and passes the same objects on
 * unchanged, so values and any writes made by the actions stay shared with the rest of the screen.
 */
package com.talrivia.alarm

import android.app.AlarmManager
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Keeps only references: one mutable state per alarm field plus the id, navigator, mode, alarm
 * manager and context. It must be built from the same state objects the rest of the screen uses,
 * or the actions will work on separate copies.
 */
class AlarmEditTopBar(
    private val alarmId: Int,
    private val navigator: DestinationsNavigator,
    private val screenMode: Int,
    private val alarmManager: AlarmManager,
    private val errorState: androidx.compose.runtime.MutableState<String>,
    private val hourState: androidx.compose.runtime.MutableIntState,
    private val volumeState: androidx.compose.runtime.MutableIntState,
    private val vibrationState: androidx.compose.runtime.MutableState<Boolean>,
    private val confirmState: androidx.compose.runtime.MutableState<Boolean>,
    private val context: android.content.Context,
    private val gidState: androidx.compose.runtime.MutableState<String>,
    private val minuteState: androidx.compose.runtime.MutableIntState,
    private val tzState: androidx.compose.runtime.MutableState<String>,
    private val nameState: androidx.compose.runtime.MutableState<String>,
    private val notesState: androidx.compose.runtime.MutableState<String>,
    private val daysTypeState: androidx.compose.runtime.MutableIntState,
    private val daysState: androidx.compose.runtime.MutableState<String>,
    private val soundState: androidx.compose.runtime.MutableState<String>,
    private val timeoutState: androidx.compose.runtime.MutableIntState,
    private val sameLocalState: androidx.compose.runtime.MutableState<Boolean>,
    private val srcTypeState: androidx.compose.runtime.MutableIntState,
    private val srcIdState: androidx.compose.runtime.MutableState<String>,
) {
    /**
     * TopAppBar is marked experimental in Material 3, so this opt-in is needed for the call to
     * compile.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // The container uses primaryContainer and the title uses primary, so the bar follows the
        // active MaterialTheme scheme. The navigation slot passes 0 next to the screen mode. The
        // actions lambda hands its RowScope (this) to AlarmEditTopBarActions so its items are laid
        // out in the bar's action row.
        TopAppBar(
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer,
                titleContentColor = MaterialTheme.colorScheme.primary
            ),
            title = { TopBarTitleContent(alarmId) },
            navigationIcon = { NavigatorContent(
                navigator,
                0,
                screenMode
            )() },
            actions = { AlarmEditTopBarActions(
                alarmManager,
                errorState,
                hourState,
                volumeState,
                vibrationState,
                confirmState,
                alarmId,
                context,
                navigator,
                gidState,
                minuteState,
                tzState,
                nameState,
                notesState,
                daysTypeState,
                daysState,
                soundState,
                timeoutState,
                sameLocalState,
                srcTypeState,
                srcIdState
            )(this) }
        )
    }
}
