package com.talrivia.alarm;

/**
 * Clock composable lambdas, built in one pass when the class is first touched; each block is a
 * static field of another class and is read only at that moment.
 */
public abstract class ClockLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda clockLambda1;
    public static final androidx.compose.runtime.internal.ComposableLambda clockLambda2;
    public static final androidx.compose.runtime.internal.ComposableLambda clockLambda3;
    public static final androidx.compose.runtime.internal.ComposableLambda clockLambda4;
    public static final androidx.compose.runtime.internal.ComposableLambda clockLambda5;

    static {
        // false disables reader tracking, which only matters if the block is replaced.
        clockLambda1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1617226815, false, TimePickerComposables.lambda25);
        clockLambda2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1828825924, false, TimePickerComposables.lambda26);
        clockLambda3 = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.lambda14;
        clockLambda4 = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.lambda15;
        clockLambda5 = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.lambda16;
    }
}
