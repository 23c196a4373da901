package com.talrivia.alarm

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Title and dialog texts wrapped by the Java holders (HomeScreenLambdas,
 * MainScreenLambdas, AboutScreenLambdas, ListScreenLambdas,
 * PreviewLambdas).
 */
object SharedComposables {
    // HomeScreenLambdas
    @JvmField val debugTitle: @Composable () -> Unit = { Text("Debug") }
    // MainScreenLambdas: the screen title, its dialogs and menu items
    @JvmField val googleEventsTitle: @Composable () -> Unit = { Text("Google Calendar") }
    @JvmField val googleSignOutTitle: @Composable () -> Unit = { Text("Sign Out") }
    @JvmField val googleSignOutText: @Composable () -> Unit = { Text("Are you sure you want to sign out?") }
    @JvmField val googleNotSignedInTitle: @Composable () -> Unit = { Text("Not Signed In") }
    @JvmField val googleNotSignedInText: @Composable () -> Unit = { Text("Select the Refresh Button to Sign into Google First.") }
    @JvmField val googleLogsItemText: @Composable () -> Unit = { Text("Show/Hide Logs") }
    @JvmField val googleSignOutItemText: @Composable () -> Unit = { Text("Sign Out") }
    // AboutScreenLambdas.helpTitle: Help screen title
    @JvmField val helpTitle: @Composable () -> Unit = { Text("Help") }
    // ListScreenLambdas: the screen title, its dialogs and menu items
    @JvmField val outlookEventsTitle: @Composable () -> Unit = { Text("Outlook Calendar") }
    @JvmField val outlookSignOutTitle: @Composable () -> Unit = { Text("Sign Out") }
    @JvmField val outlookSignOutText: @Composable () -> Unit = { Text("Are you sure you want to sign out?") }
    @JvmField val outlookNotSignedInTitle: @Composable () -> Unit = { Text("Not Signed In") }
    @JvmField val outlookNotSignedInText: @Composable () -> Unit = { Text("Select the Refresh Button to Sign into Outlook First.") }
    @JvmField val outlookLogsItemText: @Composable () -> Unit = { Text("Show/Hide Logs") }
    @JvmField val outlookSignOutItemText: @Composable () -> Unit = { Text("Sign Out") }
    // PreviewLambdas: its title, the Contacts screen title, a tab and a dialog button
    @JvmField val systemInfoTitle: @Composable () -> Unit = { Text("System Info") }
    @JvmField val contactsTitle: @Composable () -> Unit = { Text("Contacts") }
    @JvmField val errorsTabText: @Composable () -> Unit = { Text("Errors") }
    @JvmField val closeText: @Composable () -> Unit = { Text("Close") }
}
