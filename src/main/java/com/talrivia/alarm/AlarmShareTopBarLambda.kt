/*
 * Draws the top app bar for an alarm screen. It is a Material 3 bar in the theme's primary
 * colours, with a back button that pops the navigator's back stack. Its action area is built by
 * TopBarActionsLambda from the alarm id, the context, the navigator and the five state holders
 * this class receives.
 */
package com.talrivia.alarm

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlin.Unit

internal class AlarmShareTopBarLambda(
    private val titleRes: Int,
    private val alarmId: Int,
    private val context: Context,
    private val hour: MutableIntState,
    private val minute: MutableIntState,
    private val contacts: MutableState<String>,
    private val mode: MutableState<Int>,
    private val note: MutableState<String>,
    private val navigator: DestinationsNavigator
) : @Composable () -> Unit {
    /**
     * The opt-in is required because TopAppBar and TopAppBarDefaults are marked experimental in
     * Material 3.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        val colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            titleContentColor = MaterialTheme.colorScheme.primary
        )
        // The actions receive the state holders themselves rather than their current values, in an
        // order that differs from this class's constructor.
        TopAppBar(
            title = EditScreenLambdas.title as @Composable () -> Unit,
            navigationIcon = { IconButton(onClick = { navigator.popBackStack() }, content = { BackIcon() }) },
            actions = { with(TopBarActionsLambda(
                alarmId,
                contacts,
                mode,
                hour,
                minute,
                note,
                context,
                navigator
            )) { invoke() } },
            colors = colors
        )
    }
}
