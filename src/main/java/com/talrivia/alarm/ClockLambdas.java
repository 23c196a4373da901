/*
 * Supplies a time picker's hour and minute labels and its cancel, OK and now button contents as
 * static composable lambdas, set once during class initialization.
 */
package com.talrivia.alarm;

public abstract class ClockLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda hourLabel;
    public static final androidx.compose.runtime.internal.ComposableLambda minuteLabel;
    public static final androidx.compose.runtime.internal.ComposableLambda cancelButton;
    public static final androidx.compose.runtime.internal.ComposableLambda okButton;
    public static final androidx.compose.runtime.internal.ComposableLambda nowButton;

    static {
        // Each wrapped label gets its own key, so the two labels are separate wrapper objects.
        hourLabel = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1617226815, false, TextComposables.hourLabel);
        minuteLabel = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1828825924, false, TextComposables.minuteLabel);
        // These three reuse ScreenComposables objects as they are, so no new wrapper or key is
        // made for them.
        cancelButton = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.timePickerCancelText;
        okButton = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.timePickerOkText;
        nowButton = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.timePickerNowText;
    }
}
