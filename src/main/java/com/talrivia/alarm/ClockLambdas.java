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
        clockLambda1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1617226815, false, TextComposables.hourLabel);
        clockLambda2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1828825924, false, TextComposables.minuteLabel);
        clockLambda3 = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.timePickerCancelText;
        clockLambda4 = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.timePickerOkText;
        clockLambda5 = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.timePickerNowText;
    }
}
