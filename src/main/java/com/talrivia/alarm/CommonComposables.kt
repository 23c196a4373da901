package com.talrivia.alarm

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Texts wrapped by the Java holders MainScreenLambdas, ListScreenLambdas, PreviewLambdas and
 * ThemeLambdas. Button contents take a RowScope receiver, as the buttons pass one.
 * The holders take the RowScope blocks as they are (a composable lambda is already a
 * ComposableLambda): wrapped a second time, the outer wrapper refuses the inner one as a
 * three-argument function.
 */
object CommonComposables {
    // MainScreenLambdas.unsubscribeButtonText (getter): Google unsubscribe button
    @JvmField val googleUnsubscribeText: @Composable RowScope.() -> Unit = { Text("Unsubscribe") }
    // ListScreenLambdas.subscribeButtonText/signInButtonText (getters): Outlook subscribe and sign-in (sign in and fetch the events) buttons
    @JvmField val subscribeText: @Composable RowScope.() -> Unit = { Text("Subscribe") }
    @JvmField val signInText: @Composable RowScope.() -> Unit = { Text("Sign In") }
    // signOutConfirmText/signOutDismissText/notSignedInConfirmText: Outlook dialog buttons (sign-out confirm, dismiss, not-signed-in OK)
    @JvmField val signOutText: @Composable RowScope.() -> Unit = { Text("Sign Out") }
    @JvmField val cancelButtonText: @Composable RowScope.() -> Unit = { Text("Cancel") }
    @JvmField val okText: @Composable RowScope.() -> Unit = { Text("OK") }
    // renewButtonText/unsubscribeButtonText (getters): Outlook renew and unsubscribe buttons
    @JvmField val renewText: @Composable RowScope.() -> Unit = { Text("Renew") }
    @JvmField val outlookUnsubscribeText: @Composable RowScope.() -> Unit = { Text("Unsubscribe") }
    // PreviewLambdas.infoTabText: System info second tab
    @JvmField val infoTabText: @Composable () -> Unit = { Text("Info") }
    // PreviewLambdas.cancelText: Cancel text (called with no receiver inside TextButton bodies)
    @JvmField val cancelText: @Composable () -> Unit = { Text("Cancel") }
    // ThemeLambdas.continueButtonText: terms screen's Continue button
    @JvmField val continueText: @Composable RowScope.() -> Unit = { Text("Continue") }
}
