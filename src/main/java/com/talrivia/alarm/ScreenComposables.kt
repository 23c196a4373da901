package com.talrivia.alarm

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Texts wrapped by the Java holders AlarmScreenLambdas, TimePickerLambdas,
 * RingtoneLambdas, ClockLambdas, EditScreenLambdas and MainScreenLambdas.
 * Button contents take a RowScope receiver, as the buttons pass one.
 * The holders take the RowScope blocks as they are (a composable lambda is already a
 * ComposableLambda): wrapped a second time, the outer wrapper refuses the inner one as a
 * three-argument function.
 */
object ScreenComposables {
    // AlarmScreenLambdas.termsButton to debugButton: the About screen's four buttons
    @JvmField val termsButtonText: @Composable RowScope.() -> Unit = { Text("Terms of Service") }
    @JvmField val privacyButtonText: @Composable RowScope.() -> Unit = { Text("Privacy Policy") }
    @JvmField val systemInfoButtonText: @Composable RowScope.() -> Unit = { Text("System Info") }
    @JvmField val debugButtonText: @Composable RowScope.() -> Unit = { Text("Debug") }
    // TimePickerLambdas (ComposeLambdaDispatcher kinds 1 and 2)
    @JvmField val cancelButtonText: @Composable RowScope.() -> Unit = { Text("Cancel") }
    @JvmField val okButtonText: @Composable RowScope.() -> Unit = { Text("OK") }
    // TimePickerLambdas: contact editor's create button
    @JvmField val contactSaveButtonText: @Composable RowScope.() -> Unit = { Text("Save") }
    // TimePickerLambdas: delete-account dialog confirm and dismiss buttons
    @JvmField val deleteAccountConfirmText: @Composable RowScope.() -> Unit = { Text("Delete") }
    @JvmField val deleteAccountDismissText: @Composable RowScope.() -> Unit = { Text("Cancel") }
    // RingtoneLambdas: alarm editor's save button and titles
    @JvmField val alarmSaveButtonText: @Composable RowScope.() -> Unit = { Text("Save") }
    @JvmField val editAlarmTitle: @Composable () -> Unit = { Text("Edit Alarm") }
    @JvmField val newAlarmTitle: @Composable () -> Unit = { Text("New Alarm") }
    // ClockLambdas.cancelButton, okButton and nowButton
    @JvmField val timePickerCancelText: @Composable RowScope.() -> Unit = { Text("Cancel") }
    @JvmField val timePickerOkText: @Composable RowScope.() -> Unit = { Text("OK") }
    @JvmField val timePickerNowText: @Composable RowScope.() -> Unit = { Text("Now") }
    // EditScreenLambdas: alarm share screen's share button
    @JvmField val shareButtonText: @Composable RowScope.() -> Unit = { Text("Share") }
    // MainScreenLambdas (some through getters): the Google events screen's buttons and
    // dialog buttons
    @JvmField val googleSubscribeButtonText: @Composable RowScope.() -> Unit = { Text("Subscribe") }
    @JvmField val googleSignOutButtonText: @Composable RowScope.() -> Unit = { Text("Sign Out") }
    @JvmField val googleSignOutConfirmText: @Composable RowScope.() -> Unit = { Text("Sign Out") }
    @JvmField val googleSignOutDismissText: @Composable RowScope.() -> Unit = { Text("Cancel") }
    @JvmField val googleNotSignedInConfirmText: @Composable RowScope.() -> Unit = { Text("OK") }
    @JvmField val googleRenewButtonText: @Composable RowScope.() -> Unit = { Text("Renew") }
}
