package com.talrivia.alarm;

/**
 * Two shared composable lambdas, created together on first access to either field and reused
 * afterwards.
 */
public abstract class HomeScreenLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda homeLambda1;
    public static final androidx.compose.runtime.internal.ComposableLambda homeLambda2;

    static {
        homeLambda1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1576201643, false, SharedComposables.lambda11);
        homeLambda2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-712384874, false, BackIconSingleton.INSTANCE.getInstance());
    }
}
