package com.talrivia.alarm;

/**
 * List screen composable lambdas. Touching any field initializes all twenty, so the first access
 * also loads every class named in the static block.
 */
public abstract class ListScreenLambdas {
    /**
     * Name order puts 10 to 19 before 2. Assignment goes in numeric order, and as no initializer
     * reads another field here, either order works.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda listLambda1;
    public static final androidx.compose.runtime.internal.ComposableLambda listLambda10;
    public static final androidx.compose.runtime.internal.ComposableLambda listLambda11;
    public static final androidx.compose.runtime.internal.ComposableLambda listLambda12;
    public static final androidx.compose.runtime.internal.ComposableLambda listLambda13;
    public static final androidx.compose.runtime.internal.ComposableLambda listLambda14;
    public static final androidx.compose.runtime.internal.ComposableLambda listLambda15;
    public static final androidx.compose.runtime.internal.ComposableLambda listLambda16;
    public static final androidx.compose.runtime.internal.ComposableLambda listLambda17;
    public static final androidx.compose.runtime.internal.ComposableLambda listLambda18;
    public static final androidx.compose.runtime.internal.ComposableLambda listLambda19;
    public static final androidx.compose.runtime.internal.ComposableLambda listLambda2;
    public static final androidx.compose.runtime.internal.ComposableLambda listLambda20;
    public static final androidx.compose.runtime.internal.ComposableLambda listLambda3;
    public static final androidx.compose.runtime.internal.ComposableLambda listLambda4;
    public static final androidx.compose.runtime.internal.ComposableLambda listLambda5;
    public static final androidx.compose.runtime.internal.ComposableLambda listLambda6;
    public static final androidx.compose.runtime.internal.ComposableLambda listLambda7;
    public static final androidx.compose.runtime.internal.ComposableLambda listLambda8;
    public static final androidx.compose.runtime.internal.ComposableLambda listLambda9;

    static {
        // If a class read here reads a field of this class during its own static initialization,
        // it sees null; keep the dependency one-way.
        listLambda1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1737956875, false, SharedComposables.lambda20);
        // The int key identifies this content's group to Compose; changing it discards any state
        // remembered inside it.
        listLambda2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(737086518, false, BackIconLambda4.instance);
        listLambda3 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1825509069, false, MoreVertIcon.Companion.getInstance());
        listLambda4 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1722761293, false, SharedComposables.lambda25);
        listLambda5 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1626814538, false, MessageIconLambda.INSTANCE.getInstance());
        // false leaves reader tracking off; these wrappers never get a new block, so nothing would
        // need invalidating.
        listLambda6 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1388750442, false, SharedComposables.lambda26);
        listLambda7 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-895698515, false, SignOutIconLambda2.INSTANCE.getInstance());
        // CommonComposables lambdas 8 and 9 sit in fields 8 and 9, while lambdas 3 to 7 go to
        // fields 10 to 13 and 17.
        listLambda8 = (androidx.compose.runtime.internal.ComposableLambda) (Object) CommonComposables.renewText;
        listLambda9 = (androidx.compose.runtime.internal.ComposableLambda) (Object) CommonComposables.outlookUnsubscribeText;
        listLambda10 = (androidx.compose.runtime.internal.ComposableLambda) (Object) CommonComposables.subscribeText;
        listLambda11 = (androidx.compose.runtime.internal.ComposableLambda) (Object) CommonComposables.signInText;
        listLambda12 = (androidx.compose.runtime.internal.ComposableLambda) (Object) CommonComposables.signOutText;
        listLambda13 = (androidx.compose.runtime.internal.ComposableLambda) (Object) CommonComposables.cancelButtonText;
        listLambda14 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-891749183, false, LogoutIconComposable.INSTANCE);
        listLambda15 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1464678816, false, SharedComposables.lambda21);
        listLambda16 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-473860481, false, SharedComposables.lambda22);
        listLambda17 = (androidx.compose.runtime.internal.ComposableLambda) (Object) CommonComposables.okText;
        listLambda18 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1968555638, false, LogoutIconComposable.INSTANCE);
        listLambda19 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-629792215, false, SharedComposables.lambda23);
        listLambda20 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(708971208, false, SharedComposables.lambda24);
    }

    /**
     * Same instance as the public listLambda10 field; either form of access is fine.
     * The getters are generic so that Kotlin callers receive the button-content type the slot
     * expects (a RowScope block) without a cast.
     */
    @SuppressWarnings("unchecked")
    public static final <T> T getListLambda10() {
        return (T) listLambda10;
    }

    @SuppressWarnings("unchecked")
    public static final <T> T getListLambda11() {
        return (T) listLambda11;
    }

    @SuppressWarnings("unchecked")
    public static final <T> T getListLambda8() {
        return (T) listLambda8;
    }

    @SuppressWarnings("unchecked")
    public static final <T> T getListLambda9() {
        return (T) listLambda9;
    }
}
