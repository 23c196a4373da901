package com.talrivia.alarm;

/**
 * Edit screen composable lambdas. All seven are created on first access to any field and then
 * reused.
 */
public abstract class EditScreenLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda editLambda1;
    public static final androidx.compose.runtime.internal.ComposableLambda editLambda2;
    public static final androidx.compose.runtime.internal.ComposableLambda editLambda3;
    public static final androidx.compose.runtime.internal.ComposableLambda editLambda4;
    public static final androidx.compose.runtime.internal.ComposableLambda editLambda5;
    public static final androidx.compose.runtime.internal.ComposableLambda editLambda6;
    public static final androidx.compose.runtime.internal.ComposableLambda editLambda7;

    static {
        // Each wrapper pairs a fixed group key with a block read from another class at init time;
        // keep the key stable so remembered state inside survives.
        editLambda1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(147483286, false, TimePickerComposables.lambda27);
        editLambda2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1343658327, false, CloseIconLambda.INSTANCE.getInstance());
        editLambda3 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2116439000, false, DoneComposables.instance);
        editLambda4 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1166259568, false, TimePickerComposables.lambda28);
        editLambda5 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1399412879, false, ContactComposables.instance);
        editLambda6 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1975693991, false, TimePickerComposables.lambda29);
        editLambda7 = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.lambda17;
    }
}
