package com.talrivia.alarm

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The Google events screen's pieces as the Kotlin callers name them (title, back icon, menu, sign-out
 * confirm): the MainScreenLambdas holder's blocks, typed as the composable slots they fill.
 */
@Suppress("UNCHECKED_CAST")
object GoogleEventsButtons {
    val title = MainScreenLambdas.title as @Composable () -> Unit
    val backIcon = MainScreenLambdas.backIcon as @Composable () -> Unit
    val menuIcon = MainScreenLambdas.menuIcon as @Composable () -> Unit
    // The first menu item shows or hides the subscription part of the screen (as Outlook's does).
    val firstItemText: @Composable () -> Unit = { Text("Subscription") }
    val firstItemIcon = GoogleCalendarIconLambda.instance
    val secondItemText = MainScreenLambdas.signOutItemText as @Composable () -> Unit
    val secondItemIcon = MainScreenLambdas.signOutItemIcon as @Composable () -> Unit

    // A RowScope block of the holder can't be called as button content (ComposableLambdaImpl's arity check).
    fun signOutConfirmLambda(): @Composable RowScope.() -> Unit = { Text("Sign Out") }
}

// The content of the screen's four buttons: subscription renew and unsubscribe, subscribe, and the
// account button that signs into Google and lists the events.
@Composable
fun AccountButtonLabel() = Text("Refresh")

@Composable
fun SubscriptionFirstButtonLabel() = Text("Renew")

@Composable
fun SubscriptionSecondButtonLabel() = Text("Unsubscribe")

@Composable
fun SubscribeButtonLabel() = Text("Subscribe")
