package com.talrivia.alarm;

/**
 * Two composable lambdas for the help screen, created together when the class is first used.
 */
public abstract class AboutScreenLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda helpTitle;
    public static final androidx.compose.runtime.internal.ComposableLambda helpBackIcon;

    static {
        helpTitle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1140386621, false, SharedComposables.helpTitle);
        helpBackIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-518259388, false, BackIconSingleton.INSTANCE.getInstance());
    }
}
