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

/**
 * Top app bar for the alarm share screen. The state holders are only forwarded to the actions
 * slot; this class reads none of them.
 */
internal class AlarmShareTopBarLambda(
    private val titleRes: Int,
    private val messageRes: Int,
    private val context: Context,
    private val selectedIndex: MutableIntState,
    private val counter: MutableIntState,
    private val shareStatus: MutableState<String>,
    private val errorMessage: MutableState<Int>,
    private val isSharing: MutableState<String>,
    private val navigator: DestinationsNavigator
) : @Composable () -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        // Built during composition because the colour scheme comes from the current theme.
        val colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            titleContentColor = MaterialTheme.colorScheme.primary
        )
        TopAppBar(
            title = EditScreenLambdas.title as @Composable () -> Unit,
            navigationIcon = { IconButton(onClick = { navigator.popBackStack() }, content = { BackIcon() }) },
            actions = { with(TopBarActionsLambda(
                messageRes,
                shareStatus,
                errorMessage,
                selectedIndex,
                counter,
                isSharing,
                context,
                navigator
            )) { invoke() } },
            colors = colors
        )
    }
}
