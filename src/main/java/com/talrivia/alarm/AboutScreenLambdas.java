package com.talrivia.alarm;

/**
 * Two composable lambdas for the about screen, created together when the class is first used.
 */
public abstract class AboutScreenLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda aboutLambda1;
    public static final androidx.compose.runtime.internal.ComposableLambda aboutLambda2;

    static {
        aboutLambda1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1140386621, false, SharedComposables.helpTitle);
        aboutLambda2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-518259388, false, BackIconSingleton.INSTANCE.getInstance());
    }
}
