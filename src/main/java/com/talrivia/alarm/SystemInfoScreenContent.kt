/*
 * Builds the system information screen: an optional text banner, a tab row, a lazy list whose rows
 * come from the selected tab's string, and a delete-records dialog. All inputs are state holders
 * handed to the constructor. tabIndex picks which of logsState, alarmsState or nextAlarmState
 * LogsLazyListContent splits into rows, while showDialog and infoText drive the dialog and the
 * banner. Confirming the dialog waits for LogPurgeAndLoad to finish, then closes the dialog, sets
 * the banner and shows a Toast.
 */
package com.talrivia.alarm

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyListScope
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.runBlocking

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class, ExperimentalMaterial3Api::class)
class SystemInfoScreenContent(
    private val tabIndex: MutableIntState,
    private val logsState: MutableState<String>,
    private val navigator: DestinationsNavigator,
    private val alarmsState: MutableState<String>,
    private val nextAlarmState: MutableState<String>,
    private val showDialog: MutableState<Boolean>,
    private val infoText: MutableState<String>,
    private val context: Context,
) {
    /**
     * innerPadding is applied first and then a further 16 dp on each side, so the content clears
     * both the caller's padding and the screen edges.
     */
    @Composable
    @OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class, ExperimentalMaterial3Api::class)
    operator fun invoke(innerPadding: PaddingValues) {


        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Spacer(modifier = Modifier.height(4.dp))
            // Info banner shown after actions
            if (infoText.value.isNotEmpty()) {
                // The banner is composed only while infoText holds text; an empty string removes
                // it.
                Row(
                    modifier = Modifier.padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(infoText.value)
                }
            }
            // The selected tab is read from tabIndex.intValue, so changing that state moves the
            // indicator and, through the list content below, swaps the rows.
            TabRow(selectedTabIndex = tabIndex.intValue,
                tabs = {
                    ScreenContentLambda(tabIndex, 2)()
                })

            // Keyed on the holder objects, not on their values. The block reads tabIndex and the
            // strings each time the LazyColumn runs it, so new values still show without a new
            // block being built.
            val contentBlock = remember(tabIndex, logsState, navigator, alarmsState, nextAlarmState) { LogsLazyListContent(tabIndex, logsState, navigator, alarmsState, nextAlarmState) }

            LazyColumn(
                modifier = Modifier
                    .padding(top = 12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                content = contentBlock
            )

            // The dialog is composed only while showDialog is true. In Confirm, runBlocking makes
            // the click wait for the purge and reload before the flag, banner and Toast are set.
            if (showDialog.value) {
                // onDismissRequest, fired by a tap outside the dialog or by back, goes through
                // ClearFlagLambda, while Cancel sets showDialog to false directly.
                val clearFlag = remember(showDialog) { ClearFlagLambda(showDialog, 0) }
                // Confirm purges the logs and recordings older than 7 days and reloads the logs;
                // the purge closes the dialog. infoText is never reset in this class, so the banner
                // stays after the dialog closes.
                AlertDialog(
                    onDismissRequest = clearFlag,
                    confirmButton = {
                        Button(onClick = {
                            runBlocking { LogPurgeAndLoad(context, logsState, showDialog, infoText)() }
                            // Close dialog
                            showDialog.value = false
                            // Show info banner
                            infoText.value = "Old records are deleted"
                            // Toast for quick feedback
                            Toast.makeText(context, "Old records are deleted", Toast.LENGTH_SHORT).show()
                        }) { Text("OK") }
                    },
                    dismissButton = { TextButton(onClick = { showDialog.value = false }) { Text("Cancel") } },
                    icon = { Icon(Icons.Outlined.Info, contentDescription = null) },
                    title = { Text("Delete Records") },
                    text = { Text("Do you really want to delete the logs and recordings older than 7 days?") }
                )
            }
        }
    }
}

/**
 * The rows of the selected tab: 0 the logs ("~"-separated), 1 the scheduled alarms ("|"-ended), 2
 * the next system alarm (time and date, tab-separated; nothing when no alarm is set).
 */
fun LogsLazyListContent(
    tabIndex: MutableIntState, logs: MutableState<String>, navigator: DestinationsNavigator,
    alarms: MutableState<String>, nextAlarm: MutableState<String>
): LazyListScope.() -> Unit = {
    when (tabIndex.intValue) {
        // Logs are split on "~" with empty pieces dropped. "a~b~" gives ["a", "b", ""] and then
        // two rows, and an empty log gives no rows.
        0 -> logs.value.split("~").filter { it.isNotEmpty() }.let { parts ->
            items(parts.size) { AlarmRowLambda(parts, navigator, AlarmRowLambda.ROW)(this, it) }
        }
        // Alarms split the same way on "|", so "x|y|" gives two rows. Any other index falls to the
        // next-alarm branch, which adds one item only when splitting on a tab yields two or more
        // parts, as "07:00\tMon" does.
        1 -> alarms.value.split("|").filter { it.isNotEmpty() }.let { parts ->
            items(parts.size) { AlarmRowLambda(parts, navigator, 1)(this, it) }
        }
        else -> nextAlarm.value.split("\t").takeIf { it.size > 1 }?.let { parts ->
            item { SystemInfoItem(parts)(this) }
        }
    }
}
