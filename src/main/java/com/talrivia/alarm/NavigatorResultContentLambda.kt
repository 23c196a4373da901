/*
 * Wraps the alarm share screen as a callable composable. It holds the navigator, the recipient of
 * the string result from the contact selection screen, the alarm ID and the media URI and type
 * until it is invoked.
 */
package com.talrivia.alarm

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import com.talrivia.a2g.destinations.SelectContactScreenDestination

class NavigatorResultContentLambda(
    private val navigator: DestinationsNavigator,
    private val recipient: ResultRecipient<SelectContactScreenDestination, String>,
    private val alarmId: Int,
    private val mediaUri: String,
    private val mediaType: String
) {
    @Composable
    operator fun invoke() {
        AlarmShareScreen(
            navigator,
            recipient,
            alarmId,
            mediaUri,
            mediaType
        )
    }
}
