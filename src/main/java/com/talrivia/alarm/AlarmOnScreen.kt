/*
 * Shows the ringing-alarm screen for one alarm id, with a top bar carrying the app name and a body
 * drawn by AlarmOnScreenContent. The alarm is loaded into remembered state by an effect that runs
 * after the first composition. The body therefore first composes with a null alarm, and composes
 * again if loadAlarm sets it.
 */
package com.talrivia.alarm

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import com.ramcosta.composedestinations.annotation.Destination
import com.talrivia.a2g.models.Alarm

//  ============================================== START AlarmOnScreen lambdas =============================================//
@OptIn(ExperimentalMaterial3Api::class)
@Destination
@Composable
fun AlarmOnScreen(alarmId: String) {
    val context = LocalContext.current
    // This uses plain remember, unlike showNotes, so after recreation the alarm is looked up again
    // by the effect rather than restored.
    val alarm = remember { mutableStateOf<Alarm?>(null) }
    // rememberSaveable keeps the notes view after dismiss across recreation, such as a rotation.
    val showNotes = rememberSaveable { mutableStateOf(false) }
    // findActivity returns a nullable activity, and the body asserts it with !!. Composing this
    // screen in a context that does not lead to an activity therefore throws.
    val activity = context.findActivity()

    // Key Unit runs the lookup once per entry into composition. When nothing matches, alarm stays
    // null.
    LaunchedEffect(Unit) {
        loadAlarm(context, alarmId, alarm)
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(LocalContext.current.getString(R.string.app_name)) },
                colors = TopAppBarDefaults.mediumTopAppBarColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                    titleContentColor = MaterialTheme.colorScheme.primary,
                ),
            )
        },
        content = { innerPadding ->
            AlarmOnScreenContent(alarmId, alarm, showNotes, context, activity!!)(innerPadding)
        }
    )
}

//------------------------------------------- END AlarmOnScreen ----------------------------------------------//
