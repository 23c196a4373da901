/*
 * Builds the body of a Google Calendar screen and returns it as a composable lambda that takes its
 * inner padding from the caller. Each run reads the passed-in states to show the signed-in email,
 * a sign-in prompt, and either a loading spinner or the subscription and account buttons, which
 * start sign-in flows through the given launchers. It then lists calendar events, matching each to
 * an alarm through the screen model, and can also list alarms whose event is gone. Three counters,
 * set while these rows are drawn, feed the totals line at the end. The sign-out dialog appears
 * only while its mutable flag is true.
 */
package com.talrivia.alarm

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowForwardIos
import androidx.compose.material.icons.outlined.Alarm as AlarmIcon
import androidx.compose.material.icons.outlined.AlarmAdd
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrivia.a2g.models.Alarm
import com.talrivia.a2g.models.GoogleScreenModel
import com.talrivia.a2g.models.dispDays
import com.talrivia.a2g.models.dispTime
import com.talrivia.a2g.models.env
import com.talrivia.a2g.models.eventStart
import com.talrivia.a2g.models.eventStartChanged
import com.talrivia.a2g.models.ringTimeStr
import com.talrivia.a2g.models.shortDateStr
import com.talrivia.a2g.models.timeStr
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.api.services.calendar.model.Event
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
fun GoogleEventsScreenContent(
    screenModel: GoogleScreenModel,
    showSignOutDialog: MutableState<Boolean>,
    googleEmail: State<String>,
    userId: State<String>,
    isLoading: State<Boolean>,
    showSubscription: MutableState<Boolean>,
    watchId: State<String>,
    subscriptionExpiry: State<String>,
    userGuid: State<String>,
    errorMessage: MutableState<String>,
    infoMessage: State<String>,
    events: State<List<Event>>,
    navigator: DestinationsNavigator,
    showDeletedAlarms: State<Boolean>,
    alarms: State<List<Alarm>>,
    signInClient: GoogleSignInClient,
    subscribeLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    unsubscribeLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    signInLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    renewLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
): @Composable ((PaddingValues) -> Unit) {
    // These counters sit outside the returned lambda, so every run of the lambda shares the same
    // variables. The lambda zeroes them before counting, because it runs again on each
    // recomposition and the totals would otherwise keep growing.
    var newCount = 0
    var changedCount = 0
    var deletedCount = 0

    return { innerPadding ->
        // Main content for Google Calendar
        Column(
            Modifier
                .padding(innerPadding)
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
        ) {
            // With an email, the account row plus a divider gives the top gap. Without one, a 12dp
            // spacer keeps the content from touching the top padding.
            if (googleEmail.value.isNotEmpty()) {
                Row(Modifier.padding(top = 12.dp, bottom = 8.dp), horizontalArrangement = Arrangement.Start) {
                    Text(googleEmail.value)
                }
                HorizontalDivider()
            } else {
                Spacer(Modifier.height(12.dp))
            }

            // Show sign-in info if no account is signed in
            if (userId.value.isEmpty()) {
                // This prompt depends only on userId, so it still shows while loading and
                // alongside the error and info rows.
                Row(
                    modifier = Modifier.padding(top = 8.dp, bottom = 4.dp),
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text("Sign into your Alarm 2G cloud account to be notified of events from your Google calendar.")
                }
            }

            // While loading, the spinner replaces the whole subscription block and the account
            // button. The messages and the event list below are drawn either way.
            if (isLoading.value) {
                // Show loading state
                Row(
                    modifier = Modifier.padding(vertical = 16.dp),
                    horizontalArrangement = Arrangement.Start
                ) {
                    CircularProgressIndicator()
                }
            } else {
                // An active subscription needs both a calendar id and a signed-in account. The
                // subscribe offer also needs the user GUID. With no account, neither branch
                // shows anything.
                if (showSubscription.value) {
                    if ((watchId.value.isNotEmpty()) && (userId.value.isNotEmpty())) {
                        // Show subscription if active
                        Row(
                            modifier = Modifier.padding(vertical = 8.dp),
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // The expiry string is turned into a timestamp by env.timeStampTzToTs
                            // and formatted by env.tsToShortFullStr, so its wording and time zone
                            // come from env.
                            Text(
                                "You are subscribed to changes from your primary Google calendar till: " +
                                        env.tsToShortFullStr(
                                            env.timeStampTzToTs(
                                                subscriptionExpiry.value
                                            )
                                        ) + ". Auto renewal enabled. "
                            )
                        }

                        // The two buttons share the row equally through weight(1f), with 8dp
                        // between them.
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .padding(bottom = 4.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // Each button gets its own launcher and integer code from
                            // GoogleSignInAction, so a tap starts the sign-in flow for that
                            // launcher.
                            OutlinedButton(
                                onClick = GoogleSignInAction(renewLauncher, signInClient, 0),
                                modifier = Modifier.weight(1f),
                                content = { SubscriptionFirstButtonLabel() }
                            )
                            OutlinedButton(
                                onClick = GoogleSignInAction(unsubscribeLauncher, signInClient, 1),
                                modifier = Modifier.weight(1f),
                                content = { SubscriptionSecondButtonLabel() }
                            )
                        }
                    } else if ((watchId.value.isEmpty()) && (userId.value.isNotEmpty()) && (userGuid.value.isNotEmpty())
                    ) {
                        // Offer a subscription if not subscribed
                        Row(
                            modifier = Modifier.padding(vertical = 8.dp),
                            horizontalArrangement = Arrangement.Start
                        ) {
                            Text("Subscribe to be notified of events from your Google calendar.")
                        }

                        Row(
                            Modifier
                                .fillMaxWidth()
                                .padding(bottom = 4.dp),
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // When not subscribed there is just one button, and it spans the full
                            // width.
                            OutlinedButton(
                                onClick = GoogleSignInAction(subscribeLauncher, signInClient, 2),
                                modifier = Modifier.fillMaxWidth(),
                                content = { SubscribeButtonLabel() }
                            )
                        }
                    }
                }

                // The account button shows whenever loading is over, whatever the subscription
                // state or whether showSubscription is true.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp, bottom = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The showSubscription state is passed as mutable so the account action can change
                    // what this screen shows.
                    OutlinedButton(
                        onClick = AccountScreenActionLambda(signInLauncher, 4, signInClient, showSubscription),
                        modifier = Modifier.weight(1f),
                        content = { AccountButtonLabel() }
                    )
                }
            }

            // The error message and then the info message are drawn below the controls, each only
            // when non-empty.
            if (errorMessage.value.isNotEmpty()) {
                Row(horizontalArrangement = Arrangement.Start) { Text(errorMessage.value) }
            }

            if (infoMessage.value.isNotEmpty()) {
                Row(horizontalArrangement = Arrangement.Start) { Text(infoMessage.value) }
            }

            // Display calendar events & alarms
            newCount = 0
            changedCount = 0
            deletedCount = 0
            // For each event, an alarm is looked up by event id alone, so an alarm still matches
            // after its event moves. The srcId, built from the id, start and end, is what shows
            // whether the start has changed.
            events.value.forEach { event ->
                val startTime = screenModel.getEventStart(event)
                val endTime = screenModel.getEventEnd(event)
                // The same srcId goes to the edit navigation, so a saved alarm can record the
                // event timing it was made from.
                val srcId = screenModel.makeSrcId(event.id, startTime, endTime)
                val alarm = screenModel.findAlarm(event.id)
                // The proposed ring time is five minutes before the event start; for an event at
                // 09:00 the editor is offered 08:55.
                val alarmTime = startTime.minusMinutes(5L)
                HorizontalDivider()
                // There are three outcomes per event. With no alarm, it is counted as new and gets
                // an add row. With an alarm whose stored start differs from srcId, it is counted
                // as changed and gets an edit row. With an alarm whose start matches, nothing is
                // counted and only the divider above is drawn.
                if (alarm == null) {
                    // A tap opens the alarm editor with no existing alarm, passing the proposed
                    // time, the event and the srcId.
                    newCount++ // New event
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 12.dp)
                            .clickable(onClick = NavigateToAlarmEditAction(navigator, alarmTime, event, srcId)),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column() {
                            Text(startTime.timeStr() + " " + startTime.shortDateStr())
                            Text(event.summary ?: "")
                        }
                        Icon(Icons.Outlined.AlarmAdd, "Add Alarm for Event")
                    }
                } else if (alarm.eventStartChanged(srcId)) {
                    // A tap opens the editor on the existing alarm, passing the new proposed time
                    // and srcId so it can be updated.
                    changedCount++ // Updated event
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 12.dp)
                            .clickable(onClick = NavigateToAlarmEdit(navigator, alarm, alarmTime, event, srcId)),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column() {
                            Text(startTime.timeStr() + " " + startTime.shortDateStr())
                            Text(event.summary ?: "")
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // This shows the start time stored on the alarm, so it can be
                                // compared with the new start on the first line.
                                Text("Was " + alarm.eventStart())
                            }
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // The icon size is converted from 16.sp with spToDp so the icon
                                // keeps in step with the text size.
                                Icon(Icons.Outlined.AlarmIcon, "Ring time", modifier = Modifier.size(spToDp(16.sp)))
                                Text(alarm.ringTimeStr())
                            }
                        }
                        Icon(Icons.Outlined.Edit, "Edit Alarm for Event")
                    }
                }
            }
            // This pass goes the other way, listing each alarm for which findEvent finds no
            // current event. Its rows open the alarm view rather than the editor.
            if (showDeletedAlarms.value) {
                alarms.value.forEach { alarm ->
                    if (screenModel.findEvent(alarm) == null) {
                        // deletedCount grows only inside this block, so it stays 0 whenever
                        // deleted alarms are hidden.
                        deletedCount++ // Deleted event
                        HorizontalDivider()
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 12.dp)
                                .clickable(onClick = AlarmViewNavigateAction(navigator, alarm)),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Column() {
                                Text(alarm.dispTime() + " " + alarm.dispDays())
                                Text("Event deleted")
                            }
                            Icon(Icons.AutoMirrored.Outlined.ArrowForwardIos, "Deleted Alarm for Event")
                        }
                    }
                }
            }

            // Show totals
            if (showDeletedAlarms.value) {
                // The totals line shares the showDeletedAlarms flag, so the new and changed counts
                // are also shown only when deleted alarms are listed. It has to come after both
                // loops, because the counters are only complete once they finish.
                HorizontalDivider()
                Row(modifier = Modifier.padding(top = 12.dp), horizontalArrangement = Arrangement.Start) {
                    // The 0.7 alpha dims the totals next to the event rows.
                    Text(
                        "New $newCount, Changed $changedCount, Deleted $deletedCount",
                        modifier = Modifier.alpha(0.7f)
                    )
                }
            }

            // Show sign-out dialog
            if (showSignOutDialog.value) {
                // remember keyed on showSignOutDialog keeps one dismiss lambda for as long as the
                // same state object is passed. Dismissing sets the flag to false, so the next
                // composition drops the dialog.
                GoogleSignOutDialog(
                    signInClient, screenModel,
                    remember(showSignOutDialog) { { showSignOutDialog.value = false } }
                )
            }
        }
    }
}
