package com.talrivia.alarm;

/**
 * Composable lambdas for the time picker, created all at once when this class initializes and
 * shared across compositions from then on.
 */
public abstract class TimePickerLambdas {
    /**
     * Declaration order is by name (1, 10 to 19, 2, 20, 21, 3...), unlike the numeric order of
     * assignment; no initializer reads another field, so either order is fine.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda timePickerLambda1;
    public static final androidx.compose.runtime.internal.ComposableLambda timePickerLambda10;
    public static final androidx.compose.runtime.internal.ComposableLambda timePickerLambda11;
    public static final androidx.compose.runtime.internal.ComposableLambda timePickerLambda12;
    public static final androidx.compose.runtime.internal.ComposableLambda timePickerLambda13;
    public static final androidx.compose.runtime.internal.ComposableLambda timePickerLambda14;
    public static final androidx.compose.runtime.internal.ComposableLambda timePickerLambda15;
    public static final androidx.compose.runtime.internal.ComposableLambda timePickerLambda16;
    public static final androidx.compose.runtime.internal.ComposableLambda timePickerLambda17;
    public static final androidx.compose.runtime.internal.ComposableLambda timePickerLambda18;
    public static final androidx.compose.runtime.internal.ComposableLambda timePickerLambda19;
    public static final androidx.compose.runtime.internal.ComposableLambda timePickerLambda2;
    public static final androidx.compose.runtime.internal.ComposableLambda timePickerLambda20;
    public static final androidx.compose.runtime.internal.ComposableLambda timePickerLambda21;
    public static final androidx.compose.runtime.internal.ComposableLambda timePickerLambda3;
    public static final androidx.compose.runtime.internal.ComposableLambda timePickerLambda4;
    public static final androidx.compose.runtime.internal.ComposableLambda timePickerLambda5;
    public static final androidx.compose.runtime.internal.ComposableLambda timePickerLambda6;
    public static final androidx.compose.runtime.internal.ComposableLambda timePickerLambda7;
    public static final androidx.compose.runtime.internal.ComposableLambda timePickerLambda8;
    public static final androidx.compose.runtime.internal.ComposableLambda timePickerLambda9;

    static {
        // Reading TimePickerComposables.lambda3 here forces that class to initialize first; a
        // static initializer there that reads back into this class would see null fields.
        timePickerLambda1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1249741013, false, TimePickerComposables.lambda3);
        // The int is the Compose group key; altering it makes running compositions treat the
        // content as a new group and drop its remembered state.
        timePickerLambda2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1639428970, false, BackIconLambda5.Companion.getInstance());
        timePickerLambda3 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-370269054, false, DeleteComposables5.instance);
        timePickerLambda4 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(359503639, false, TimePickerComposables.lambda10);
        timePickerLambda5 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1399856232, false, TimePickerComposables.lambda11);
        timePickerLambda6 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1137915250, false, TimePickerComposables.lambda12);
        timePickerLambda7 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(334363343, false, TimePickerComposables.lambda13);
        timePickerLambda8 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(311237943, false, TimePickerComposables.lambda14);
        timePickerLambda9 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2126725432, false, TimePickerComposables.lambda15);
        // ScreenComposables blocks fill fields 10 and 15 to 18, between TimePickerComposables
        // ones; field numbers reflect position only.
        timePickerLambda10 = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.lambda6;
        // Fields 11 to 14 wrap TimePickerComposables lambdas 4 to 7, and fields 20 and 21 wrap
        // lambdas 8 and 9.
        timePickerLambda11 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-129615250, false, TimePickerComposables.lambda4);
        timePickerLambda12 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1088664367, false, TimePickerComposables.lambda5);
        timePickerLambda13 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2012984937, false, TimePickerComposables.lambda6);
        timePickerLambda14 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(522622488, false, TimePickerComposables.lambda7);
        timePickerLambda15 = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.lambda7;
        timePickerLambda16 = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.lambda8;
        timePickerLambda17 = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.lambda9;
        timePickerLambda18 = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.lambda10;
        timePickerLambda19 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1848852351, false, DeleteComposables5.instance);
        timePickerLambda20 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1374826368, false, TimePickerComposables.lambda8);
        // false turns off reader tracking; none is needed because these wrappers never receive a
        // new block.
        timePickerLambda21 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(900800385, false, TimePickerComposables.lambda9);
    }
}
