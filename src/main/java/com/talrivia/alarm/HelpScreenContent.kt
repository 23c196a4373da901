/*
 * Draws a scrollable Compose help screen: a contact block whose address opens a mail composer when
 * tapped, then titled help sections separated by dividers. The class keeps the Context only so the
 * tap handler can start an activity. Calling an instance like a function emits the layout into the
 * caller's composition, using the scaffold's inner padding. Sections always come in a fixed order,
 * with one device-dependent section between the contact block and the Do not disturb section.
 */
package com.talrivia.alarm

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

class HelpScreenContent(val context: Context) {
    /**
     * The outer padding covers the scaffold insets, 16dp top and bottom, and the start edge only,
     * while each section column adds its own 16dp end padding. spacedBy puts 16dp between every
     * child, dividers included.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) = Column(
        modifier = Modifier
            .padding(innerPadding)
            .padding(vertical = 16.dp)
            .padding(start = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Column(modifier = Modifier.padding(end = 16.dp)) {
            Text("Feedback or questions?", color = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.height(8.dp))
            // ACTION_SENDTO with a mailto: URI resolves only to apps that handle mailto links;
            // startActivity throws ActivityNotFoundException when no app matches.
            Text(
                "support@vendor.example",
                Modifier.clickable {
                    // Open a mail app addressed to support
                    context.startActivity(
                        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + "support@vendor.example"))
                    )
                },
                textDecoration = TextDecoration.Underline
            )
        }

        // Dividers are direct children of the outer column, so each divider gets the same 16dp gap
        // above and below.
        HorizontalDivider()

        // This section and its trailing divider appear only when the device manufacturer string
        // contains "samsung" in any case. Other devices go straight from the contact divider to the Do not
        // disturb section.
        if (Build.MANUFACTURER.contains("samsung", ignoreCase = true)) {
            Column(
                modifier = Modifier.padding(end = 16.dp),
                verticalArrangement = Arrangement.Top
            ) {
                Text("Banner notifications", color = MaterialTheme.colorScheme.primary)
                // This title gap is 4dp, while the other sections use 8dp.
                Spacer(Modifier.height(4.dp))
                Text("If they disappear too quickly, goto Settings, Notifications, Notification pop-up style, set it to Detailed.")
            }
            HorizontalDivider()
        }

        // Shown on every device, whatever the manufacturer check above decides.
        Column(
            modifier = Modifier.padding(end = 16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Text("Do not disturb mode", color = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.height(8.dp))
            Text("If there is no sound from alarms in this mode of the phone, goto Settings, Notifications, Do not disturb, make sure \"Alarms and media\" are selected for \"Alarms and sounds\".")
        }
        HorizontalDivider()
        // The last section has no trailing divider, so the list ends at its text.
        Column(
            modifier = Modifier.padding(end = 16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Text("No sound from alarms", color = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.height(8.dp))
            Text("Goto Settings, Notifications, App notifications, Alarm 2G, make sure \"Allow notifications\" is on, \"Show content\" is selected for \"Lock screen notifications\", and all notifications are enabled in the \"Notification categories\".")
        }
    }
}
