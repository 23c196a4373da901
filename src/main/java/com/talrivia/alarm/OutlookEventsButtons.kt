package com.talrivia.alarm

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Help
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Texts of the Outlook events screen's menu and dialogs, and the icon of its not-signed-in dialog
 * (the Google events screen draws the same pieces inline).
 */
object OutlookEventsButtons {
    val firstItemText: @Composable () -> Unit = { Text("Subscription") }
    val secondItemText: @Composable () -> Unit = { Text("Sign Out") }
    val signOutTitle: @Composable () -> Unit = { Text("Sign Out") }
    val signOutText: @Composable () -> Unit = { Text("Are you sure you want to sign out of Outlook?") }
    val notSignedInIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Outlined.Help, contentDescription = "Sign Out Help")
    }
    val notSignedInTitle: @Composable () -> Unit = { Text("Not signed in") }
    val notSignedInText: @Composable () -> Unit = { Text("You are not signed into Outlook.") }

    /** The title and back icon of the screen's top bar, held by ListScreenLambdas. */
    @Suppress("UNCHECKED_CAST")
    val title = ListScreenLambdas.title as @Composable () -> Unit
    @Suppress("UNCHECKED_CAST")
    val backIcon = ListScreenLambdas.backIcon as @Composable () -> Unit

    fun signOutConfirmLambda(): @Composable RowScope.() -> Unit = { Text("Sign Out") }
}
