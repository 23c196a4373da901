package com.talrivia.alarm

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Texts of the Google events screen's buttons and menu (the sign-out dialog draws its own inline).
 */
object GoogleEventsButtons {
    val firstItemText: @Composable () -> Unit = { Text("Subscription") }
    val secondItemText: @Composable () -> Unit = { Text("Sign Out") }
}

@Composable
fun AccountButtonLabel() = Text("Refresh")

@Composable
fun SubscriptionFirstButtonLabel() = Text("Renew")

@Composable
fun SubscriptionSecondButtonLabel() = Text("Unsubscribe")

@Composable
fun SubscribeButtonLabel() = Text("Subscribe")
