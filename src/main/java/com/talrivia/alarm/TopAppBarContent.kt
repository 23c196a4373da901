/*
 * Builds the alarm list's top app bar as a composable lambda, coloured from the Material theme,
 * with its title taken from SettingsScreenLambdas and its actions from AlarmListTopBarActions. The
 * function itself composes nothing; the returned lambda must be invoked inside composition, where
 * it reads the theme colours.
 */
package com.talrivia.alarm

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.talrivia.a2g.models.AppScreenModel
import com.talrivia.a2g.models.AppScreenState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.time.LocalDate

/**
 * Every parameter is handed straight to AlarmListTopBarActions, which is rebuilt each time the
 * lambda composes.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun TopAppBarContent(
    navigator: DestinationsNavigator,
    date: LocalDate,
    state: State<AppScreenState>,
    model: AppScreenModel,
    longState: MutableLongState,
    selectedState: MutableState<Boolean>,
    mode: Int
)=
    @Composable { ->
            TopAppBar(
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                    titleContentColor = MaterialTheme.colorScheme.primary
                ),
                title = SettingsScreenLambdas.title as @Composable () -> Unit,
                actions = AlarmListTopBarActions(navigator, date, state, model, longState, selectedState, mode).actions
            )
    }
