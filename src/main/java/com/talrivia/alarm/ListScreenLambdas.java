/*
 * Gathers the composable pieces of the screen titled by SharedComposables.outlookEventsTitle: back
 * and overflow icons, the logs and sign-out menu items, the subscribe, sign-in, renew and
 * unsubscribe buttons, and a sign-out dialog and a not-signed-in dialog. All twenty fields are
 * final and set once by the static block when the class is first initialized, which the JVM does
 * at most once, even across threads. SharedComposables texts and icon blocks get new
 * ComposableLambda wrappers, each with its own key. Every button text is a CommonComposables
 * object reused by cast.
 */
package com.talrivia.alarm;

public abstract class ListScreenLambdas {
    /**
     * Fields are declared in another order than they are assigned, and as no initializer
     * reads another field here, either order works.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda title;
    public static final androidx.compose.runtime.internal.ComposableLambda subscribeButtonText;
    public static final androidx.compose.runtime.internal.ComposableLambda signInButtonText;
    public static final androidx.compose.runtime.internal.ComposableLambda signOutConfirmText;
    public static final androidx.compose.runtime.internal.ComposableLambda signOutDismissText;
    public static final androidx.compose.runtime.internal.ComposableLambda signOutDialogIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda signOutDialogTitle;
    public static final androidx.compose.runtime.internal.ComposableLambda signOutDialogText;
    /**
     * The not-signed-in dialog has a confirm field only, with no dismiss counterpart to the
     * sign-out dialog's signOutDismissText.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda notSignedInConfirmText;
    public static final androidx.compose.runtime.internal.ComposableLambda notSignedInDialogIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda notSignedInDialogTitle;
    public static final androidx.compose.runtime.internal.ComposableLambda backIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda notSignedInDialogText;
    public static final androidx.compose.runtime.internal.ComposableLambda menuIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda logsItemText;
    public static final androidx.compose.runtime.internal.ComposableLambda logsItemIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda signOutItemText;
    public static final androidx.compose.runtime.internal.ComposableLambda signOutItemIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda renewButtonText;
    public static final androidx.compose.runtime.internal.ComposableLambda unsubscribeButtonText;

    static {
        // No key in this block repeats, so every wrapped field is a separate ComposableLambda,
        // even where two fields wrap the same block.
        title = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1737956875, false, SharedComposables.outlookEventsTitle);
        // BackIconLambda4.instance is also wrapped by MainScreenLambdas.backIcon, but each holder
        // makes its own wrapper with its own key.
        backIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(737086518, false, BackIconLambda4.instance);
        menuIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1825509069, false, MoreVertIcon.Companion.getInstance());
        logsItemText = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1722761293, false, SharedComposables.outlookLogsItemText);
        logsItemIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1626814538, false, MessageIconLambda.INSTANCE.getInstance());
        signOutItemText = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1388750442, false, SharedComposables.outlookSignOutItemText);
        signOutItemIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-895698515, false, SignOutIconLambda2.INSTANCE.getInstance());
        // From here through signOutDismissText the fields are cast, not wrapped, so they are the
        // CommonComposables objects themselves. If one is not a ComposableLambda, the cast throws
        // ClassCastException and the class fails to initialize.
        renewButtonText = (androidx.compose.runtime.internal.ComposableLambda) (Object) CommonComposables.renewText;
        unsubscribeButtonText = (androidx.compose.runtime.internal.ComposableLambda) (Object) CommonComposables.outlookUnsubscribeText;
        subscribeButtonText = (androidx.compose.runtime.internal.ComposableLambda) (Object) CommonComposables.subscribeText;
        signInButtonText = (androidx.compose.runtime.internal.ComposableLambda) (Object) CommonComposables.signInText;
        signOutConfirmText = (androidx.compose.runtime.internal.ComposableLambda) (Object) CommonComposables.signOutText;
        signOutDismissText = (androidx.compose.runtime.internal.ComposableLambda) (Object) CommonComposables.cancelButtonText;
        // Both dialog icons wrap LogoutIconComposable.INSTANCE under different keys, which gives
        // two wrappers around one block.
        signOutDialogIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-891749183, false, LogoutIconComposable.INSTANCE);
        signOutDialogTitle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1464678816, false, SharedComposables.outlookSignOutTitle);
        signOutDialogText = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-473860481, false, SharedComposables.outlookSignOutText);
        // okText is reused by cast like the button texts, so it is the same object any other
        // reader of that field gets.
        notSignedInConfirmText = (androidx.compose.runtime.internal.ComposableLambda) (Object) CommonComposables.okText;
        notSignedInDialogIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1968555638, false, LogoutIconComposable.INSTANCE);
        notSignedInDialogTitle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-629792215, false, SharedComposables.outlookNotSignedInTitle);
        notSignedInDialogText = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(708971208, false, SharedComposables.outlookNotSignedInText);
    }

    /**
     * Same instance as the public subscribeButtonText field; either form of access is fine.
     * The getters are generic so that Kotlin callers receive the button-content type the slot
     * expects (a RowScope block) without a cast.
     */
    @SuppressWarnings("unchecked")
    public static final <T> T getSubscribeButtonText() {
        // The cast to T is erased when compiled, so this line never checks the type. A caller
        // expecting an incompatible type gets ClassCastException at the point where it uses the
        // result.
        return (T) subscribeButtonText;
    }

    /**
     * Returns the signInButtonText field itself, cast in the same unchecked way.
     */
    @SuppressWarnings("unchecked")
    public static final <T> T getSignInButtonText() {
        return (T) signInButtonText;
    }

    /**
     * Returns renewButtonText, which is the CommonComposables.renewText object, unchanged.
     */
    @SuppressWarnings("unchecked")
    public static final <T> T getRenewButtonText() {
        return (T) renewButtonText;
    }

    /**
     * Returns unsubscribeButtonText, which is the CommonComposables.outlookUnsubscribeText object,
     * unchanged.
     */
    @SuppressWarnings("unchecked")
    public static final <T> T getUnsubscribeButtonText() {
        return (T) unsubscribeButtonText;
    }
}
