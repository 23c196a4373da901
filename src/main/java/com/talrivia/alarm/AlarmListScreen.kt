/*
 * Start destination that lists alarms for a day chosen in a date picker and shows the time of the
 * next alarm. It collects the model's UI state and two alarm flows, then derives the day's list
 * with getListForDate and the next ring time with getNextAlarm. These values, along with shared
 * mutable states such as the message text, nowMills and the picker state, go to both the top bar
 * and AlarmListDatePages. A lifecycle effect keeps nowMills current, and a one-time effect runs
 * runStartup.
 */
package com.talrivia.alarm

import android.Manifest
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import kotlinx.coroutines.Job
import com.talrivia.a2g.models.AppScreenModel
import com.talrivia.a2g.models.env
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.time.Instant
import java.time.ZoneOffset

@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@Destination(start = true)
@Composable
fun AlarmListScreen(navigator: DestinationsNavigator, vm: AppScreenModel){
    // Only the state object is created here; it is passed to runStartup, which decides what to do
    // with the notification permission.
    val permissionState = rememberPermissionState(permission = Manifest.permission.POST_NOTIFICATIONS)
    // Kept as a State rather than delegated with by, because the State object itself is passed to
    // the top bar and the pages.
    val uiState = vm.uiState.collectAsState()
    val alarmsCal = vm.alarmsCalFlow.collectAsState(initial = emptyList())
    val alarmsList by vm.alarmsListFlow.collectAsState(initial = emptyList())
    val menuExpanded = remember{ mutableStateOf(false) }
    val context = LocalContext.current
    // rememberSaveable keeps the message across configuration changes, unlike menuExpanded, which
    // uses plain remember and resets.
    val messageText = rememberSaveable { mutableStateOf("") }
    // remember reads the time once on entry. Afterwards only LifecycleObserverEffect updates it, so the
    // next alarm and the top bar use this value until then.
    val nowMills = remember { mutableLongStateOf(env.nowMills()) }
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = env.todayMillsInUtc()
    )
    val showDatePicker = rememberSaveable { mutableStateOf(false) }
    // The picker holds UTC-midnight millis, so converting with ZoneOffset.UTC gives back the same
    // calendar day whatever the device zone is; a local zone west of UTC would shift it to the
    // previous day.
    val currDate = Instant.ofEpochMilli(datePickerState.selectedDateMillis!!)
        .atOffset(ZoneOffset.UTC)
        .toLocalDate()

    val alarmsForDate = vm.getListForDate(currDate, alarmsCal.value)
    // Falls back to 0L when getNextAlarm returns null.
    val nextAlarmRingMills = (vm.getNextAlarm(nowMills.longValue, alarmsList)?.ringMills ?: 0L)

    val coroutineScope = rememberCoroutineScope()
    // Holds the Job used by LifecycleObserverEffect; it is remembered so the same holder survives
    // recompositions.
    val lifecycleObserver = remember { mutableStateOf<Job?>(null) }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Shifts the theme background by 10%, toward white in dark theme and toward black in light
    // theme.
    val scaffoldBackgroundColor = if (isSystemInDarkTheme()) lerp(
        MaterialTheme.colorScheme.background,
        Color.White,
        0.1f
    ) else lerp(MaterialTheme.colorScheme.background, Color.Black, 0.1f)

    // Keyed on lifecycleOwner, so a new owner disposes the old effect and runs LifecycleObserverEffect
    // again.
    DisposableEffect(lifecycleOwner) {
        // LifecycleObserverEffect returns a function that is applied to the DisposableEffectScope;
        // its result is the effect's dispose handle.
        LifecycleObserverEffect(lifecycleOwner, coroutineScope, nowMills, lifecycleObserver)(this)
    }

    // The key true never changes, so runStartup runs once each time this screen enters
    // composition, not on recomposition.
    LaunchedEffect(true) {
        runStartup(navigator, context, vm, permissionState, messageText)
    }

    // TopAppBarContent and AlarmListDatePages are called to build composable lambdas; the pages
    // lambda receives the Scaffold's innerPadding.
    Scaffold(
        topBar = TopAppBarContent(
                model = vm,
                navigator = navigator,
                date = currDate,
                longState = nowMills,
                state = uiState,
                selectedState = menuExpanded,
                mode = 0,
            ),
    ) { innerPadding ->
        AlarmListDatePages(navigator, vm, nextAlarmRingMills, 0, messageText, uiState, nowMills, currDate, showDatePicker, datePickerState, alarmsForDate, scaffoldBackgroundColor, alarmsCal)(innerPadding)
    }
}
