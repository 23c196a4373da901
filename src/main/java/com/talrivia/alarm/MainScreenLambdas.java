package com.talrivia.alarm;

/**
 * Main screen composable lambdas, built together in the static block on first access and shared by
 * every composition afterwards.
 */
public abstract class MainScreenLambdas {
    /**
     * Fields are declared in name order but assigned in numeric order below; since no initializer
     * reads a field of this class, reordering is harmless.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda mainLambda1;
    public static final androidx.compose.runtime.internal.ComposableLambda mainLambda10;
    public static final androidx.compose.runtime.internal.ComposableLambda mainLambda11;
    public static final androidx.compose.runtime.internal.ComposableLambda mainLambda12;
    public static final androidx.compose.runtime.internal.ComposableLambda mainLambda13;
    public static final androidx.compose.runtime.internal.ComposableLambda mainLambda14;
    public static final androidx.compose.runtime.internal.ComposableLambda mainLambda15;
    public static final androidx.compose.runtime.internal.ComposableLambda mainLambda16;
    public static final androidx.compose.runtime.internal.ComposableLambda mainLambda17;
    public static final androidx.compose.runtime.internal.ComposableLambda mainLambda18;
    public static final androidx.compose.runtime.internal.ComposableLambda mainLambda19;
    public static final androidx.compose.runtime.internal.ComposableLambda mainLambda2;
    public static final androidx.compose.runtime.internal.ComposableLambda mainLambda20;
    public static final androidx.compose.runtime.internal.ComposableLambda mainLambda3;
    public static final androidx.compose.runtime.internal.ComposableLambda mainLambda4;
    public static final androidx.compose.runtime.internal.ComposableLambda mainLambda5;
    public static final androidx.compose.runtime.internal.ComposableLambda mainLambda6;
    public static final androidx.compose.runtime.internal.ComposableLambda mainLambda7;
    public static final androidx.compose.runtime.internal.ComposableLambda mainLambda8;
    public static final androidx.compose.runtime.internal.ComposableLambda mainLambda9;

    static {
        // Each block comes from a static field of another class, which is initialized first if
        // needed. That class must not read these fields during its own static setup, or it gets
        // null.
        mainLambda1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1240898015, false, SharedComposables.lambda12);
        // The int is the Compose group key for this content; changing it drops remembered state
        // held inside the group.
        mainLambda2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-907596638, false, BackIconLambda4.instance);
        mainLambda3 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-347805447, false, MoreVertIconLambda3.Companion.getInstance());
        mainLambda4 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1042914143, false, SharedComposables.lambda17);
        mainLambda5 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1194969122, false, MessageIconLambda.INSTANCE.getInstance());
        mainLambda6 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1769487402, false, SharedComposables.lambda18);
        mainLambda7 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1673540647, false, SignOutIconComposable.INSTANCE.getInstance());
        // Fields 8 to 13 and 17 wrap ScreenComposables and CommonComposables blocks; 8 to 11 also
        // have getters below.
        mainLambda8 = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.lambda31;
        mainLambda9 = (androidx.compose.runtime.internal.ComposableLambda) (Object) CommonComposables.googleUnsubscribeText;
        // false turns off reader tracking, which only matters when a wrapper's block is replaced;
        // these never are.
        mainLambda10 = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.lambda26;
        mainLambda11 = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.lambda27;
        mainLambda12 = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.lambda28;
        mainLambda13 = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.lambda29;
        mainLambda14 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(171979143, false, SignOutIconComposable.INSTANCE.getInstance());
        mainLambda15 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1119146086, false, SharedComposables.lambda13);
        mainLambda16 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2066313029, false, SharedComposables.lambda14);
        mainLambda17 = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.lambda30;
        mainLambda18 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(762887248, false, SignOutIconLambda2.INSTANCE.getInstance());
        mainLambda19 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1846180113, false, SharedComposables.lambda15);
        mainLambda20 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-160280178, false, SharedComposables.lambda16);
    }

    /**
     * Returns the same instance as the public field; the getter and the field can be used
     * interchangeably.
     * The getters are generic so that Kotlin callers receive the button-content type the slot
     * expects (a RowScope block) without a cast.
     */
    @SuppressWarnings("unchecked")
    public static final <T> T getMainLambda10() {
        return (T) mainLambda10;
    }

    @SuppressWarnings("unchecked")
    public static final <T> T getMainLambda11() {
        return (T) mainLambda11;
    }

    @SuppressWarnings("unchecked")
    public static final <T> T getMainLambda8() {
        return (T) mainLambda8;
    }

    @SuppressWarnings("unchecked")
    public static final <T> T getMainLambda9() {
        return (T) mainLambda9;
    }
}
