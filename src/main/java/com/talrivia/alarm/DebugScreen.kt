/*
 * Composes the debug screen as a navigation destination. It keeps the record-permission state,
 * asks for the permission through an activity-result launcher, and loads the current permission
 * once on entry. System back and the toolbar back button both call the same pop action.
 */
package com.talrivia.alarm

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Destination
fun DebugScreen(navigator: DestinationsNavigator) {

    val context = LocalContext.current
    // Held with remember rather than rememberSaveable, so it restarts at false after activity
    // recreation and relies on the loader to set it again.
    val isRecordAudioPermissionEnabled: MutableState<Boolean> = remember { mutableStateOf(false) }
    // These two survive recreation through the saved-state registry, and their starting values
    // come from the given factories.
    val recordAlarm: MutableState<String> = rememberSaveable(init = NoStateFactory.instance)
    val recordError: MutableState<String> = rememberSaveable(init = EmptyStateFactory)

    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(),
        RecordPermissionGrantHandler(context, isRecordAudioPermissionEnabled, recordAlarm, recordError))


    // The back callback is built once per navigator
    val handleBack = remember(navigator) {
        NavigatorPopAction(navigator, 12)
    }
    BackHandler(enabled = true, onBack = handleBack)

    // Keyed on Unit, so the load runs once per entry into composition, not on each recomposition.
    LaunchedEffect(key1 = Unit) {
        RecordPermissionLoader(context, recordAlarm, isRecordAudioPermissionEnabled).load()
    }
    // Scaffold passes its content padding to the lambda that DebugScreenContent returns.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Debug") },
                navigationIcon = { IconButton(onClick = handleBack, content = { BackIcon() }) },
            )
        },
        content = { DebugScreenContent(context, launcher, recordError, recordAlarm, isRecordAudioPermissionEnabled)(it) }
    )
}
