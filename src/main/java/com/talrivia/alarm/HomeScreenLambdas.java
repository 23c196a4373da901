/*
 * Holds the title and back icon of the screen titled by SharedComposables.debugTitle as two
 * composable lambdas. Both are created once at class initialization, and the icon comes from
 * BackIconSingleton's shared instance.
 */
package com.talrivia.alarm;

public abstract class HomeScreenLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda title;
    public static final androidx.compose.runtime.internal.ComposableLambda backIcon;

    static {
        title = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1576201643, false, SharedComposables.debugTitle);
        backIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-712384874, false, BackIconSingleton.INSTANCE.getInstance());
    }
}
