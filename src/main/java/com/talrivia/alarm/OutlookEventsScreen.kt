/*
 * Renders the Outlook calendar screen: the account email, a sign-in prompt, subscription status
 * and buttons, and then a list built from the fetched events. All screen state comes from
 * caller-owned State and MutableState holders. Button taps are passed to action lambdas built from
 * the model and context. While the list is composed, three Ref.IntRef counters are reset and then
 * incremented as rows are emitted, so the summary line at the bottom shows the totals of the
 * current composition pass. Tapping a row opens an alarm edit or view screen through the
 * navigator.
 */
package com.talrivia.alarm

import android.content.Context
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowForwardIos
import androidx.compose.material.icons.outlined.Alarm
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrivia.a2g.models.Alarm
import com.talrivia.a2g.models.MsEvent
import com.talrivia.a2g.models.OutlookScreenModel
import com.talrivia.a2g.models.env
import com.talrivia.a2g.models.eventStart
import com.talrivia.a2g.models.eventStartChanged
import com.talrivia.a2g.models.dispDays
import com.talrivia.a2g.models.dispTime
import com.talrivia.a2g.models.ringTimeStr
import com.talrivia.a2g.models.shortDateStr
import com.talrivia.a2g.models.timeStr
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlin.jvm.internal.Ref

/**
 * The three Ref.IntRef parameters are written here, not read from: they are zeroed and then
 * counted up during every composition of this function.
 */
@Composable
fun OutlookEventsScreen(
        innerPadding: PaddingValues,
        newCount: Ref.IntRef,
        changedCount: Ref.IntRef,
        deletedCount: Ref.IntRef,
        model: OutlookScreenModel,
        showSignOutDialog: MutableState<Boolean>,
        email: State<String>,
        userId: State<String>,
        loading: State<Boolean>,
        showSubscription: MutableState<Boolean>,
        watchId: State<String>,
        subscriptionEnd: State<String>,
        context: Context,
        userGuid: State<String>,
        statusMessage: State<String>,
        events: State<List<MsEvent>>,
        navigator: DestinationsNavigator,
        showDeletedAlarms: State<Boolean>,
        deletedAlarms: State<List<Alarm>>
    ) {

    Column(
        modifier = Modifier
            .padding(innerPadding)
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top
    ) {
        // An empty email gives a 12dp spacer instead of the email row and divider, so the content
        // below keeps the same top gap.
        if (email.value.length>0) {
            Row(modifier = Modifier.padding(top=12.dp, bottom=8.dp)){
                Text(email.value)
            }
            HorizontalDivider()
        } else Spacer(Modifier.height(12.dp))

        // The prompt depends only on userId being empty. It has no else branch and still shows
        // while loading.
        if (userId.value.length == 0)
            Row(modifier = Modifier.padding(top=8.dp, bottom=4.dp)
            ) {
                Text(text="Sign into your Alarm 2G cloud account to be notified of events from your Outlook calendar.")
            }

        // While loading, the spinner replaces both the subscription section and the sign-in
        // button. The status message and the event list below still render.
        if (loading.value)
            Row(modifier = Modifier.padding(vertical=16.dp))   {
                CircularProgressIndicator()
            } else {
                if (showSubscription.value) {

                    // This reads as subscribed only when both watchId and userId are non-empty.
                    // The end time string goes through env.timeStampTzToTs before formatting. With
                    // userId empty, neither message shows.
                    if ((watchId.value.length > 0) && (userId.value.length > 0))
                        Row(modifier = Modifier.padding(vertical=8.dp)) {
                    Text("You are subscribed to changes from your Outlook calendar till: " +
                        "${env.tsToShortFullStr(env.timeStampTzToTs(subscriptionEnd.value))}. Auto renewal enabled.")}

                    else if ((watchId.value.length == 0) && (userId.value.length > 0)
                        && (userGuid.value.length > 0))
                        Row(modifier = Modifier.padding(vertical=8.dp)) {
                            Text("Subscribe to be notified of events from your Outlook calendar.")}

                    // These conditions repeat the ones above, so the buttons always match the
                    // status text. If watchId is empty and userGuid is also empty, no subscription
                    // text or buttons appear.
                    if ((watchId.value.length > 0) && (userId.value.length > 0)) {
                        Row(modifier=Modifier.fillMaxWidth()
                            .padding(bottom=4.dp),  horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // Both buttons use weight(1f), so they split the row equally. The
                            // integer passed to OutlookTokenAction is what tells them apart: 1 for
                            // renew and 0 for unsubscribe.
                            OutlinedButton(
                                onClick = OutlookTokenAction(model, context, 1),
                                modifier = Modifier.weight(1f),
                                content = ListScreenLambdas.getRenewButtonText()
                            )

                            OutlinedButton(
                                onClick = OutlookTokenAction(model, context, 0),
                                modifier = Modifier.weight(1f),
                                content = ListScreenLambdas.getUnsubscribeButtonText()
                            )
                        }

                    } else if ((watchId.value.length == 0) && (userId.value.length > 0)
                        && (userGuid.value.length > 0)) {
                        Row(modifier = Modifier.fillMaxWidth().padding(bottom = 4.dp)) {
                            // The subscribe button passes code 2 to OutlookTokenAction and fills
                            // the row alone.
                            OutlinedButton(
                                onClick = OutlookTokenAction(model, context, 2),
                                modifier = Modifier.fillMaxWidth(),
                                content = ListScreenLambdas.getSubscribeButtonText()
                            )
                        }
                    }
                }

                // The sign-in button (it signs in if needed and fetches the events) shows whenever
                // loading has finished, whatever the subscription state.
                Row(modifier=Modifier.fillMaxWidth()
                    .padding(top=12.dp, bottom=16.dp),  horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(
                        onClick = AccountScreenActionLambda(model, 6, context, showSubscription),
                        modifier = Modifier.weight(1f),
                        content = ListScreenLambdas.getSignInButtonText()
                    )
                }
            }

        // The status message shows whatever the loading or subscription state.
        if (statusMessage.value.length>0)
            Row(modifier = Modifier.padding(vertical=8.dp))
            {Text(statusMessage.value)}

        // The counters are zeroed before the loops because recomposition runs this body again.
        // Without the reset, the counts would keep adding up across passes.
        newCount.element = 0
        changedCount.element = 0
        deletedCount.element = 0

        events.value.forEach { event ->
            val es = model.getEventStart(event)
            val ee = model.getEventEnd(event)
            // The source id combines the event id with its current start and end.
            // eventStartChanged compares it against the stored alarm, so a moved event is detected
            // even though findAlarm matched it by id alone.
            val s = model.makeSrcId(event.id, es, ee)
            val alarm = model.findAlarm(event.id)
            // ring five minutes before the event starts
            val ringTime = ((es.minusMinutes(5L)))

            // A divider is drawn for every event, including events whose alarm is up to date.
            // Those events emit no row, so they show only as a divider.
            HorizontalDivider()

            // No alarm exists for this event id, so the row offers to create one. Tapping passes
            // ringTime, for example 08:55 for an event starting at 09:00, along with the event and
            // its source id to the edit screen.
            if (alarm == null) {
                newCount.element++
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical=12.dp)
                        .clickable(onClick = NavigateToOutlookAlarmEditAction(navigator,ringTime,event,s)),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column {
                        Text( "${es.timeStr()} ${es.shortDateStr()}" )
                        // A null subject is shown as "No subject".
                        Text(event.subject ?: "No subject")
                    }
                    Icon(imageVector = Icons.Outlined.AlarmAdd,
                        contentDescription = "Add Alarm for Event" ,
                    )
                }
            } else if (alarm.eventStartChanged(s)) {
                // An alarm exists, but its recorded event start no longer matches s. The row shows
                // the new start, the old start after "Was", and the alarm's current ring time.
                // Tapping edits the existing alarm and passes it the recomputed ringTime and
                // source id.
                changedCount.element++
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical=12.dp)
                        .clickable(onClick =
                            AlarmEditNavigation(navigator, alarm, ringTime, event, s)),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column {
                        Text( "${es.timeStr()} ${es.shortDateStr()}" )
                        Text(event.subject)
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text("Was ${alarm.eventStart()}")
                        }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(imageVector = Icons.Outlined.Alarm, contentDescription = "Ring time",
                                modifier = Modifier.size(spToDp(16.sp)))
                            Text(alarm.ringTimeStr())
                        }
                    }
                    Icon(imageVector = Icons.Outlined.Edit , contentDescription = "Edit Alarm for Event" ,
                    )
                }
            }
        }

        if (showDeletedAlarms.value) {
            deletedAlarms.value.forEach { alarm ->
                if (model.findEvent(alarm) == null) {
                    deletedCount.element++
                    HorizontalDivider()
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(vertical=12.dp)
                            .clickable(onClick = AlarmViewNavigationAction(navigator,alarm)),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Column {
                            Text( "${alarm.dispTime()} ${alarm.dispDays()}" )
                            Text("Event deleted")
                        }
                        Icon(imageVector = Icons.AutoMirrored.Outlined.ArrowForwardIos ,
                            contentDescription = "Deleted Alarm for Event" ,
                        )
                    }
                }
            }
        }

        // The summary runs after all the loops, so it reads the finished counts for this pass. New
        // and changed events are still counted when this flag is false, but the summary is then
        // hidden.
        if (showDeletedAlarms.value) {
            HorizontalDivider()
            Row( modifier = Modifier.padding(top=12.dp)) {
                // The 0.7 alpha dims the summary line.
                Text("New ${newCount.element}, Changed ${changedCount.element}, Deleted ${deletedCount.element}",
                    modifier = Modifier.alpha(0.7f) )
            }
        }

        if (showSignOutDialog.value) {
            // The dialog is composed whenever the flag is true. Its dismiss lambda sets the flag
            // to false, which removes the dialog on the next recomposition.
            OutlookSignOutDialog(model) {showSignOutDialog.value = false }
        }
    }
}
