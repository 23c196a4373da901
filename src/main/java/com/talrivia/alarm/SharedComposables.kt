package com.talrivia.alarm

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Title and dialog texts wrapped by the Java holders (HomeScreenLambdas, MainScreenLambdas,
 * AboutScreenLambdas, ListScreenLambdas, PreviewLambdas).
 */
object SharedComposables {
    // HomeScreenLambdas.homeLambda1: Debug screen title
    @JvmField val lambda11: @Composable () -> Unit = { Text("Debug") }
    // MainScreenLambdas.mainLambda1: Google events screen title
    @JvmField val lambda12: @Composable () -> Unit = { Text("Google Calendar") }
    // mainLambda15/16: Google sign-out dialog title and text
    @JvmField val lambda13: @Composable () -> Unit = { Text("Sign Out") }
    @JvmField val lambda14: @Composable () -> Unit = { Text("Are you sure you want to sign out?") }
    // mainLambda19/20: Google not-signed-in dialog title and text
    @JvmField val lambda15: @Composable () -> Unit = { Text("Not Signed In") }
    @JvmField val lambda16: @Composable () -> Unit = { Text("Select the Refresh Button to Sign into Google First.") }
    // mainLambda4/6: Google menu item texts
    @JvmField val lambda17: @Composable () -> Unit = { Text("Show/Hide Logs") }
    @JvmField val lambda18: @Composable () -> Unit = { Text("Sign Out") }
    // AboutScreenLambdas.helpTitle: Help screen title
    @JvmField val lambda19: @Composable () -> Unit = { Text("Help") }
    // ListScreenLambdas.listLambda1: Outlook events screen title
    @JvmField val lambda20: @Composable () -> Unit = { Text("Outlook Calendar") }
    // listLambda15/16: Outlook sign-out dialog title and text
    @JvmField val lambda21: @Composable () -> Unit = { Text("Sign Out") }
    @JvmField val lambda22: @Composable () -> Unit = { Text("Are you sure you want to sign out?") }
    // listLambda19/20: Outlook not-signed-in dialog title and text
    @JvmField val lambda23: @Composable () -> Unit = { Text("Not Signed In") }
    @JvmField val lambda24: @Composable () -> Unit = { Text("Select the Refresh Button to Sign into Outlook First.") }
    // listLambda4/6: Outlook menu item texts
    @JvmField val lambda25: @Composable () -> Unit = { Text("Show/Hide Logs") }
    @JvmField val lambda26: @Composable () -> Unit = { Text("Sign Out") }
    // PreviewLambdas.previewLambda1: System info screen title
    @JvmField val lambda28: @Composable () -> Unit = { Text("System Info") }
    // previewLambda10: Contacts screen title
    @JvmField val lambda29: @Composable () -> Unit = { Text("Contacts") }
    // previewLambda14/15: System info third tab and dialog button
    @JvmField val lambda30: @Composable () -> Unit = { Text("Errors") }
    @JvmField val lambda31: @Composable () -> Unit = { Text("Close") }
}
