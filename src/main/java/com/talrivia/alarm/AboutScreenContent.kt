package com.talrivia.alarm

import android.content.pm.PackageInfo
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
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Builds the body of the About screen: app icon, name and version, copyright,
 * and the link and navigation buttons.
 */
class AboutScreenContent(
    private val navigator: DestinationsNavigator,
    private val packageInfo: PackageInfo,
    private val uriHandler: UriHandler
) {
    /**
     * As an operator, invoke lets a caller use an instance like a composable function, passing the
     * Scaffold-style inner padding.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Padding is applied before verticalScroll, so the insets stay fixed around the scrolling
        // content. Arrangement.spacedBy puts 16 dp between each pair of children.
        Column(
            Modifier
                .padding(innerPadding)
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            Arrangement.spacedBy(16.dp)
        ) {
            Spacer(Modifier.height(16.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The 64 sp size is converted to dp through the current density, so the logo grows
                // with the user's font scale. Color.Unspecified keeps the drawable's own colours
                // instead of tinting them.
                Icon(
                    modifier = Modifier.size(with(LocalDensity.current) { 64.sp.toDp() }),
                    painter = painterResource(R.drawable.alarm_clock),
                    contentDescription = "logo",
                    tint = Color.Unspecified
                )

                Column(Modifier.padding(start = 16.dp), verticalArrangement = Arrangement.Top) {
                    Text("Alarm 2G - v${ packageInfo.versionName}", fontSize = 24.sp)
                    Text("© 2024 Example Labs")
                }
            }

            Spacer(Modifier.height(height = 2.dp))
            // OpenLinkAction is built anew on every recomposition. Only the integer index tells
            // this button apart from the next one.
            OutlinedButton(
                onClick = OpenLinkAction(uriHandler, 0),
                modifier = Modifier.fillMaxWidth(),
                content = { TermsTextLambda.instance(this) }
            )
            OutlinedButton(
                onClick = OpenLinkAction(uriHandler, 1),
                modifier = Modifier.fillMaxWidth(),
                content = PrivacyPolicyLink.instance
            )
            // remember(navigator) keeps one action object across recompositions and rebuilds it
            // only when a different navigator is passed in.
            OutlinedButton(
                onClick = remember(navigator) { NavigateToSystemInfoAction(navigator) },
                modifier = Modifier.fillMaxWidth(),
                content = { Text("System Info") }
            )
            OutlinedButton(
                onClick = remember(navigator) { OpenDebugScreenLambda(navigator) },
                modifier = Modifier.fillMaxWidth(),
                content = { Text("Debug") }
            )
        }
    }
}
