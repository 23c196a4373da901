/*
 * Holds six composable lambdas for an about screen as final static fields, filled once when the
 * class is first initialized. Two are new Compose wrappers around blocks from other holders. The
 * other four reuse existing ScreenComposables objects by casting them.
 */
package com.talrivia.alarm;

public abstract class AlarmScreenLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda aboutTitle;
    public static final androidx.compose.runtime.internal.ComposableLambda aboutBackIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda termsButton;
    public static final androidx.compose.runtime.internal.ComposableLambda privacyButton;
    public static final androidx.compose.runtime.internal.ComposableLambda systemInfoButton;
    public static final androidx.compose.runtime.internal.ComposableLambda debugButton;

    static {
        aboutTitle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1182843669, false, TextComposables.aboutTitle);
        aboutBackIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2046660438, false, BackIconLambda5.Companion.getInstance());
        // The cast through Object compiles whatever type ScreenComposables declares. If the object
        // is not a ComposableLambda, the cast throws ClassCastException and class initialization
        // fails.
        termsButton = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.termsButtonText;
        privacyButton = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.privacyButtonText;
        systemInfoButton = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.systemInfoButtonText;
        debugButton = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.debugButtonText;
    }
}
