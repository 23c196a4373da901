package com.talrivia.alarm;

/**
 * Holds shared composable lambdas, built once when the class initializes; the abstract class is
 * never instantiated and only its static fields are used.
 */
public abstract class AlarmScreenLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda alarmScreenLambda1;
    public static final androidx.compose.runtime.internal.ComposableLambda alarmScreenLambda2;
    public static final androidx.compose.runtime.internal.ComposableLambda alarmScreenLambda3;
    public static final androidx.compose.runtime.internal.ComposableLambda alarmScreenLambda4;
    public static final androidx.compose.runtime.internal.ComposableLambda alarmScreenLambda5;
    public static final androidx.compose.runtime.internal.ComposableLambda alarmScreenLambda6;

    static {
        // The int is the Compose group key for this lambda; changing it makes existing
        // compositions treat the content as a new group.
        alarmScreenLambda1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1182843669, false, TextComposables.aboutTitle);
        alarmScreenLambda2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2046660438, false, BackIconLambda5.Companion.getInstance());
        alarmScreenLambda3 = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.termsButtonText;
        alarmScreenLambda4 = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.privacyButtonText;
        alarmScreenLambda5 = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.systemInfoButtonText;
        alarmScreenLambda6 = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.debugButtonText;
    }
}
