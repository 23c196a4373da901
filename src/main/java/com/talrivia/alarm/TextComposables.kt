/*
 * Holds fixed English texts as composable lambdas, each rendering one Material3 Text, so that
 * Java-side holders can pass them into title, label and button slots. @JvmField on a property of
 * an object turns it into a static field, so Java reads each lambda directly instead of through a
 * getter on the object's instance. The lambdas are built once, when the object is first loaded,
 * and every screen that uses one shares it.
 */
package com.talrivia.alarm

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Texts wrapped by the Java holders AlarmScreenLambdas, TimePickerLambdas,
 * SettingsScreenLambdas, ClockLambdas and EditScreenLambdas.
 */
object TextComposables {
    // AlarmScreenLambdas.aboutTitle: About screen title
    @JvmField val aboutTitle: @Composable () -> Unit = { Text("About") }
    // TimePickerLambdas: account screen title and texts, delete-account dialog title and text
    @JvmField val accountTitle: @Composable () -> Unit = { Text("Cloud Account") }
    @JvmField val emailLabel: @Composable () -> Unit = { Text("Email") }
    @JvmField val verificationCodeLabel: @Composable () -> Unit = { Text("Verification Code") }
    @JvmField val sendCodeText: @Composable () -> Unit = { Text("Send Code") }
    @JvmField val verifyText: @Composable () -> Unit = { Text("Verify") }
    /**
     * Same words as deleteAccountText, but kept as a separate field so the dialog title and the
     * account screen's button text can change apart.
     */
    @JvmField val deleteAccountDialogTitle: @Composable () -> Unit = { Text("Delete Account") }
    @JvmField val deleteAccountDialogText: @Composable () -> Unit = { Text("Are you sure you want to delete your account?") }
    @JvmField val accountText: @Composable () -> Unit = { Text("Account") }
    @JvmField val signedInAsText: @Composable () -> Unit = { Text("Signed in as") }
    @JvmField val signInText: @Composable () -> Unit = { Text("Sign In") }
    @JvmField val signOutText: @Composable () -> Unit = { Text("Sign Out") }
    @JvmField val changeEmailText: @Composable () -> Unit = { Text("Change Email") }
    @JvmField val deleteAccountText: @Composable () -> Unit = { Text("Delete Account") }
    // SettingsScreenLambdas: alarm list title and the texts of its menu items (AlarmMenuContent)
    @JvmField val alarmListTitle: @Composable () -> Unit = { Text("Alarm 2G") }
    @JvmField val contactsItemText: @Composable () -> Unit = { Text("Contacts") }
    @JvmField val outlookItemText: @Composable () -> Unit = { Text("Outlook Calendar") }
    @JvmField val googleItemText: @Composable () -> Unit = { Text("Google Calendar") }
    @JvmField val settingsItemText: @Composable () -> Unit = { Text("Settings") }
    @JvmField val helpItemText: @Composable () -> Unit = { Text("Help") }
    @JvmField val aboutItemText: @Composable () -> Unit = { Text("About") }
    /**
     * Same words as accountTitle; the account tests open that screen by matching this menu text or
     * signInItemText, depending on whether a sign-in is stored.
     */
    @JvmField val accountItemText: @Composable () -> Unit = { Text("Cloud Account") }
    @JvmField val signInItemText: @Composable () -> Unit = { Text("Sign In or Sign Up") }
    // ClockLambdas.hourLabel and minuteLabel
    @JvmField val hourLabel: @Composable () -> Unit = { Text("Hour") }
    @JvmField val minuteLabel: @Composable () -> Unit = { Text("Minute") }
    // EditScreenLambdas: alarm share screen texts
    @JvmField val shareAlarmTitle: @Composable () -> Unit = { Text("Share Alarm") }
    @JvmField val selectContactsText: @Composable () -> Unit = { Text("Select Contacts") }
    @JvmField val sendInviteText: @Composable () -> Unit = { Text("Send invite to people") }
}
