package com.talrivia.alarm;

/**
 * Holder for the ringtone screen's nine composable lambdas; every instance is created in the
 * static block and shared from then on.
 */
public abstract class RingtoneLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda ringtoneLambda1;
    public static final androidx.compose.runtime.internal.ComposableLambda ringtoneLambda2;
    public static final androidx.compose.runtime.internal.ComposableLambda ringtoneLambda3;
    public static final androidx.compose.runtime.internal.ComposableLambda ringtoneLambda4;
    public static final androidx.compose.runtime.internal.ComposableLambda ringtoneLambda5;
    public static final androidx.compose.runtime.internal.ComposableLambda ringtoneLambda6;
    public static final androidx.compose.runtime.internal.ComposableLambda ringtoneLambda7;
    public static final androidx.compose.runtime.internal.ComposableLambda ringtoneLambda8;
    public static final androidx.compose.runtime.internal.ComposableLambda ringtoneLambda9;

    static {
        // The first argument is the Compose group key; keep it stable, since a new key makes
        // compositions treat the content as new and lose remembered state.
        ringtoneLambda1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1650993387, false, CloseIconLambda.INSTANCE.getInstance());
        // Fields 2 to 4 wrap ScreenComposables lambdas 11 to 13; the rest wrap single-instance
        // blocks.
        ringtoneLambda2 = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.lambda11;
        ringtoneLambda3 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1884303928, false, ScreenComposables.lambda12);
        ringtoneLambda4 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1569489553, false, ScreenComposables.lambda13);
        ringtoneLambda5 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1714885925, false, LastDayComposables.instance);
        ringtoneLambda6 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1999898038, false, ContactsComposables.instance);
        ringtoneLambda7 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(700520879, false, GoogleCalendarIconLambda.INSTANCE.getInstance());
        ringtoneLambda8 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1013493644, false, MessageIconLambda.INSTANCE.getInstance());
        ringtoneLambda9 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2125006269, false, AlarmLogoIconLambda.instance);
    }
}
