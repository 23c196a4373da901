package com.talrivia.a2g

import android.content.Context
import com.talrivia.alarm.GoogleEventsButtons

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.talrivia.alarm.EventMenuContent
import com.talrivia.alarm.OutlookEventsButtons
import com.talrivia.alarm.NavigatorContent
import com.talrivia.alarm.SystemInfoButtons
import com.talrivia.alarm.AppBarActionsLambda

// kind selects the screen: 0 Google events, 1 Outlook events, otherwise system info
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBarContent(
    navigator: DestinationsNavigator,
    changedFlags: Int,
    menuExpanded: MutableState<Boolean>,
    selected: MutableState<Boolean>,
    extra: Any,
    kind: Int,
) {
    // extra must be a MutableState<Boolean> for kind 0 and 1 and a Context otherwise; the casts run
    // when the actions slot composes and throw on any other type.
    when (kind) {
        0 -> {
            // All three bars share the primaryContainer colours and differ only in title, the
            // number passed to NavigatorContent and the actions.
            TopAppBar(
                title = GoogleEventsButtons.title,
                navigationIcon = { NavigatorContent(navigator, changedFlags, 15)() },
                actions = { with(EventMenuContent(menuExpanded, selected, extra as MutableState<Boolean>, 1)) { Actions() } },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                    titleContentColor = MaterialTheme.colorScheme.primary,
                ),
            )
        }
        1 -> {
            TopAppBar(
                title = OutlookEventsButtons.title,
                navigationIcon = { NavigatorContent(navigator, changedFlags, 20)() },
                actions = { with(EventMenuContent(menuExpanded, selected, extra as MutableState<Boolean>, 3)) { Actions() } },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                    titleContentColor = MaterialTheme.colorScheme.primary,
                ),
            )
        }
        else -> {
            // Any kind other than 0 or 1, including negative values, lands here.
            TopAppBar(
                title = SystemInfoButtons.title,
                navigationIcon = { NavigatorContent(navigator, changedFlags, 25)() },
                actions = { with(AppBarActionsLambda(extra as Context, menuExpanded, selected)) { invoke() } },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                    titleContentColor = MaterialTheme.colorScheme.primary,
                ),
            )
        }
    }
}
