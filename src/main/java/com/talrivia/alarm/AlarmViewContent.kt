/*
 * Renders the body of the alarm view screen from state objects supplied by its caller. It shows an
 * error card when errorText is set and then, once an alarm is selected, the alarm's time and days,
 * an enable or disable button, a lazy list of item rows and up to three dialogs. Buttons raise the
 * Boolean flags, each dialog's cancel lambda lowers its own flag, and the handlers built for the
 * dialogs are handed those same state objects. The toggle and delete confirmations run their
 * suspend work with runBlocking, so the calling thread waits until that work finishes.
 */
package com.talrivia.alarm

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DontMemoize
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrivia.a2g.models.Alarm
import com.talrivia.a2g.models.dispDays
import com.talrivia.a2g.models.dispTime
import com.talrivia.a2g.models.env
import com.talrivia.a2g.parts.SelectSameLocalDlg
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.runBlocking

/**
 * Holds no state of its own: every flag and text is a MutableState owned by the caller, so writes
 * made here or in the handlers recompose whatever reads those states.
 */
class AlarmViewContent(
    private val showToggleDialog: MutableState<Boolean>,
    private val showSameLocalDialog: MutableState<Boolean>,
    private val showDeleteAlarmDialog: MutableState<Boolean>,
    private val errorText: MutableState<String>,
    private val navigator: DestinationsNavigator,
    private val selectedAlarm: MutableState<Alarm?>,
    private val canEnableAlarm: MutableState<Boolean>,
    private val logs: List<LogDisplay>,
    private val showLogs: MutableState<Boolean>,
    private val selectedFile: MutableState<String>,
    private val context: Context,
    private val alarmIndex: Int,
    private val logsText: MutableState<String>
) {
    /**
     * Declared as operator invoke so an instance can be called like a composable function that
     * takes the inner padding.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // An empty string means no error, so the card goes away as soon as errorText is
            // cleared.
            if (errorText.value.isNotEmpty()) {
                Card(modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 4.dp, end = 4.dp, bottom = 0.dp))
                { Text(text = errorText.value, modifier = Modifier.padding(8.dp)) }
            }
            // While selectedAlarm is null, nothing below the error card is drawn, and that
            // includes the dialogs even when their flags are true.
            selectedAlarm.value?.let { alarm ->
                //we can view the alarm
                // time and days on the left, the enable/disable action on the right
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Column (
                        verticalArrangement = Arrangement.Top
                    ){
                        Text(
                            text = alarm.dispTime(),
                            fontSize = 20.sp,
                        )
                        Text(modifier = Modifier.padding(
                            start = 0.dp,
                            top = 4.dp,
                            end = 0.dp,
                            bottom = 0.dp), text = alarm.dispDays(), )
                    }
                    // Both the enable and disable buttons raise showToggleDialog; the toggle
                    // dialog further down handles either direction.
                    if (alarm.disabled) {
                        // A disabled alarm shows no button at all when canEnableAlarm is false.
                        if (canEnableAlarm.value) {
                            Button(
                                onClick = remember(showToggleDialog) { { showToggleDialog.value = true } }
                            ) { Text("Enable Alarm") }
                        }
                    } else {
                        // Disabling is offered only while the ring time is still ahead. For
                        // example, with ringMills at 1000 and nowMills at 1500, no button is
                        // shown.
                        if (alarm.ringMills > env.nowMills()) {
                            TextButton(
                                onClick = remember(showToggleDialog) { { showToggleDialog.value = true } }
                            ) { Text("Disable Alarm") }
                        }
                    }
                }

                HorizontalDivider()
                // The list items come from AlarmViewItems, rebuilt on each recomposition from
                // the current alarm and the expanded and selection flags (the alarm is changed in
                // place, so the content is not memoized).
                LazyColumn(
                    modifier = Modifier
                        .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    content = @DontMemoize { AlarmViewItems(alarm, logs, showLogs, selectedFile, context) },
                )
                // The error text is cleared on every composition while the dialog is showing, so
                // an earlier message does not stay visible under it.
                if (showToggleDialog.value) {
                    errorText.value = ""
                    // This handler is not remembered, so a fresh one is built on each
                    // recomposition. Along with the flags, it receives the alarm index and
                    // logsText.
                    val clickListener = AlarmSaveErrorHandler(
                        alarm, showToggleDialog, errorText, selectedAlarm, context, alarmIndex, logsText)
                    // The confirm lambda hands its argument and the handler to rescheduleAlarm,
                    // then blocks until the reschedule returns.
                    toggleAlarmDialog(
                        alarm,
                        { runBlocking { rescheduleAlarm(context, it, clickListener) } },
                        onCancel = remember(showToggleDialog) { { showToggleDialog.value = false } }
                        )
                }
                if (showSameLocalDialog.value) {
                    // The dialog is passed the alarm's current sameLocal value.
                    val selectedSameLocal = alarm.sameLocal
                    val clickListener = SameLocalToggleHandler(
                        alarm, showSameLocalDialog, context, errorText)
                    SelectSameLocalDlg(
                        selectedSameLocal,
                        clickListener,
                        onCancel = remember(showSameLocalDialog) { { showSameLocalDialog.value = false } }
                    )
                }
                if (showDeleteAlarmDialog.value) {
                    errorText.value = ""
                    // Unlike the toggle handler, this one is kept across recompositions and is
                    // rebuilt only when one of the three key objects changes.
                    val clickListener = remember(
                            showDeleteAlarmDialog,
                            errorText,
                            navigator
                        ) { GoogleSignInResultHandler(navigator, showDeleteAlarmDialog, errorText) }
                    // onDone builds an AlarmDeleter from its argument and blocks until delete()
                    // returns.
                    deleteAlarmDialog(
                        selectedAlarm = alarm,
                        onDone = { runBlocking { AlarmDeleter(context, it, clickListener).delete() } },
                        onCancel = remember(showDeleteAlarmDialog) { { showDeleteAlarmDialog.value = false } }
                    )
                }
            }
        }
    }
}
