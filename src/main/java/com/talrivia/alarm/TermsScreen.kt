/*
 * Shows a centered column holding the app title, two link buttons, two paragraphs of privacy and
 * consent text, and a Continue button. The click handlers run later, outside composition, so they
 * capture the URI handler and context that were read while composing.
 */
package com.talrivia.alarm

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrivia.a2g.models.AppScreenModel
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Terms screen; tapping Continue hands acceptance to vm.agreeTerms along with the local context.
 */
@Destination
@Composable
fun TermsScreen(navigator: DestinationsNavigator, vm: AppScreenModel) {
    // Composition locals can be read only inside composable code, so the handler is fetched here
    // and passed to each OpenLinkAction.
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    // The 96 dp bottom padding shrinks the area the column centers in, so its content sits 48 dp
    // above the screen's true center.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp)
            .padding(bottom = 96.dp)
    ) {
        Text(
            text = "Alarm 2G",
            fontSize = 30.sp
        )
        // Equal 24 dp spacers separate the title, the link row, both paragraphs and the button.
        Spacer(modifier = Modifier.height(24.dp))
        Row {
            // The two link buttons differ only in the number handed to OpenLinkAction: 0 here and
            // 1 for the privacy button.
            TextButton(onClick = OpenLinkAction(uriHandler, 0)) {
                Text(text = "Terms of service")
            }
            Spacer(modifier = Modifier.width(16.dp))
            TextButton(onClick = OpenLinkAction(uriHandler, 1)) {
                Text(text = "Privacy Policy")
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        Text(text = "We take your privacy very seriously. Your alarms stay on your phone, and only you can see them. We cannot access them.")
        Spacer(modifier = Modifier.height(24.dp))
        Text(text = "By tapping the Continue button, you agree to the terms of service and the privacy policy above.")
        Spacer(modifier = Modifier.height(24.dp))
        Button(onClick = { vm.agreeTerms(context) }, modifier = Modifier.padding(16.dp)) {
            Text(text = "Continue")
        }
    }
}
