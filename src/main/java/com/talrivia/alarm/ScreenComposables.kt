package com.talrivia.alarm

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Texts wrapped by the Java holders AlarmScreenLambdas, TimePickerLambdas, RingtoneLambdas,
 * ClockLambdas, EditScreenLambdas and MainScreenLambdas. Button contents take a RowScope
 * receiver, as the buttons pass one.
 * The holders take the RowScope blocks as they are (a composable lambda is already a
 * ComposableLambda): wrapped a second time, the outer wrapper refuses the inner one as a
 * three-argument function.
 */
object ScreenComposables {
    // AlarmScreenLambdas.termsButton to debugButton: the About screen's four buttons
    @JvmField val lambda2: @Composable RowScope.() -> Unit = { Text("Terms of Service") }
    @JvmField val lambda3: @Composable RowScope.() -> Unit = { Text("Privacy Policy") }
    @JvmField val lambda4: @Composable RowScope.() -> Unit = { Text("System Info") }
    @JvmField val lambda5: @Composable RowScope.() -> Unit = { Text("Debug") }
    // TimePickerLambdas.timePickerLambda10/15 (ComposeLambdaDispatcher kinds 1 and 2)
    @JvmField val lambda6: @Composable RowScope.() -> Unit = { Text("Cancel") }
    @JvmField val lambda7: @Composable RowScope.() -> Unit = { Text("OK") }
    // timePickerLambda16: contact editor's create button
    @JvmField val lambda8: @Composable RowScope.() -> Unit = { Text("Save") }
    // timePickerLambda17/18: delete-account dialog confirm and dismiss buttons
    @JvmField val lambda9: @Composable RowScope.() -> Unit = { Text("Delete") }
    @JvmField val lambda10: @Composable RowScope.() -> Unit = { Text("Cancel") }
    // RingtoneLambdas.ringtoneLambda2: alarm editor's save button
    @JvmField val lambda11: @Composable RowScope.() -> Unit = { Text("Save") }
    // ringtoneLambda3/4
    @JvmField val lambda12: @Composable () -> Unit = { Text("Edit Alarm") }
    @JvmField val lambda13: @Composable () -> Unit = { Text("New Alarm") }
    // ClockLambdas.cancelButton, okButton and nowButton
    @JvmField val lambda14: @Composable RowScope.() -> Unit = { Text("Cancel") }
    @JvmField val lambda15: @Composable RowScope.() -> Unit = { Text("OK") }
    @JvmField val lambda16: @Composable RowScope.() -> Unit = { Text("Now") }
    // EditScreenLambdas.editLambda7: alarm share screen's share button
    @JvmField val lambda17: @Composable RowScope.() -> Unit = { Text("Share") }
    // MainScreenLambdas.mainLambda10/11 (getters): Google subscribe and sign-out buttons
    @JvmField val lambda26: @Composable RowScope.() -> Unit = { Text("Subscribe") }
    @JvmField val lambda27: @Composable RowScope.() -> Unit = { Text("Sign Out") }
    // mainLambda12/13/17: Google dialog buttons (sign-out confirm, dismiss, not-signed-in OK)
    @JvmField val lambda28: @Composable RowScope.() -> Unit = { Text("Sign Out") }
    @JvmField val lambda29: @Composable RowScope.() -> Unit = { Text("Cancel") }
    @JvmField val lambda30: @Composable RowScope.() -> Unit = { Text("OK") }
    // mainLambda8 (getter): Google renew button
    @JvmField val lambda31: @Composable RowScope.() -> Unit = { Text("Renew") }
}
