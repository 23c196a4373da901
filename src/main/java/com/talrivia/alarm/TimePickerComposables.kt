package com.talrivia.alarm

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Texts wrapped by the Java holders AlarmScreenLambdas, TimePickerLambdas, SettingsScreenLambdas,
 * ClockLambdas and EditScreenLambdas.
 */
object TimePickerComposables {
    // AlarmScreenLambdas.aboutTitle: About screen title
    @JvmField val lambda2: @Composable () -> Unit = { Text("About") }
    // TimePickerLambdas.timePickerLambda1: account screen title
    @JvmField val lambda3: @Composable () -> Unit = { Text("Cloud Account") }
    // timePickerLambda11..14 and timePickerLambda4..9: account screen texts
    @JvmField val lambda4: @Composable () -> Unit = { Text("Email") }
    @JvmField val lambda5: @Composable () -> Unit = { Text("Verification Code") }
    @JvmField val lambda6: @Composable () -> Unit = { Text("Send Code") }
    @JvmField val lambda7: @Composable () -> Unit = { Text("Verify") }
    // timePickerLambda20/21: delete-account dialog title and text
    @JvmField val lambda8: @Composable () -> Unit = { Text("Delete Account") }
    @JvmField val lambda9: @Composable () -> Unit = { Text("Are you sure you want to delete your account?") }
    @JvmField val lambda10: @Composable () -> Unit = { Text("Account") }
    @JvmField val lambda11: @Composable () -> Unit = { Text("Signed in as") }
    @JvmField val lambda12: @Composable () -> Unit = { Text("Sign In") }
    @JvmField val lambda13: @Composable () -> Unit = { Text("Sign Out") }
    @JvmField val lambda14: @Composable () -> Unit = { Text("Change Email") }
    @JvmField val lambda15: @Composable () -> Unit = { Text("Delete Account") }
    // SettingsScreenLambdas.settingsLambda1: alarm list title
    @JvmField val lambda16: @Composable () -> Unit = { Text("Alarm 2G") }
    // settingsLambda6..20 (even): texts of the alarm list menu items (AlarmMenuContent)
    @JvmField val lambda17: @Composable () -> Unit = { Text("Contacts") }
    @JvmField val lambda18: @Composable () -> Unit = { Text("Outlook Calendar") }
    @JvmField val lambda19: @Composable () -> Unit = { Text("Google Calendar") }
    @JvmField val lambda20: @Composable () -> Unit = { Text("Settings") }
    @JvmField val lambda21: @Composable () -> Unit = { Text("Help") }
    @JvmField val lambda22: @Composable () -> Unit = { Text("About") }
    @JvmField val lambda23: @Composable () -> Unit = { Text("Cloud Account") }
    @JvmField val lambda24: @Composable () -> Unit = { Text("Sign In or Sign Up") }
    // ClockLambdas.hourLabel and minuteLabel
    @JvmField val lambda25: @Composable () -> Unit = { Text("Hour") }
    @JvmField val lambda26: @Composable () -> Unit = { Text("Minute") }
    // EditScreenLambdas.editLambda1/4/6: alarm share screen texts
    @JvmField val lambda27: @Composable () -> Unit = { Text("Share Alarm") }
    @JvmField val lambda28: @Composable () -> Unit = { Text("Select Contacts") }
    @JvmField val lambda29: @Composable () -> Unit = { Text("Send invite to people") }
}
