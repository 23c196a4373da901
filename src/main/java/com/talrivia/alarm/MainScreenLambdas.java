/*
 * Gathers the composable pieces of the screen titled by SharedComposables.googleEventsTitle: back
 * and overflow icons, the logs and sign-out menu items, the subscribe, sign-out, renew and
 * unsubscribe buttons, and a sign-out dialog and a not-signed-in dialog. Its twenty final fields
 * mirror ListScreenLambdas, with signOutButtonText where that class has signInButtonText. The
 * static block runs once, on first use of the class. Titles, texts and icons get new wrappers with
 * distinct keys. Button texts are reused by cast, all from ScreenComposables except
 * unsubscribeButtonText, which comes from CommonComposables.
 */
package com.talrivia.alarm;

public abstract class MainScreenLambdas {
    /**
     * Fields are declared in another order than they are assigned below; since no initializer
     * reads a field of this class, reordering is harmless.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda title;
    public static final androidx.compose.runtime.internal.ComposableLambda subscribeButtonText;
    public static final androidx.compose.runtime.internal.ComposableLambda signOutButtonText;
    public static final androidx.compose.runtime.internal.ComposableLambda signOutConfirmText;
    public static final androidx.compose.runtime.internal.ComposableLambda signOutDismissText;
    public static final androidx.compose.runtime.internal.ComposableLambda signOutDialogIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda signOutDialogTitle;
    public static final androidx.compose.runtime.internal.ComposableLambda signOutDialogText;
    /**
     * As in ListScreenLambdas, the not-signed-in dialog has only a confirm field and no dismiss
     * field.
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
        title = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1240898015, false, SharedComposables.googleEventsTitle);
        // The back icon block is shared with ListScreenLambdas.backIcon, but this wrapper and its
        // key are separate.
        backIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-907596638, false, BackIconLambda4.instance);
        // menuIcon wraps MoreVertIconLambda3, a different overflow-icon holder from the
        // MoreVertIcon used by ListScreenLambdas.
        menuIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-347805447, false, MoreVertIconLambda3.Companion.getInstance());
        logsItemText = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1042914143, false, SharedComposables.googleLogsItemText);
        logsItemIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1194969122, false, MessageIconLambda.INSTANCE.getInstance());
        signOutItemText = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1769487402, false, SharedComposables.googleSignOutItemText);
        // signOutItemIcon and signOutDialogIcon both wrap SignOutIconComposable's shared instance,
        // each under its own key.
        signOutItemIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1673540647, false, SignOutIconComposable.INSTANCE.getInstance());
        // The button texts wrap ScreenComposables and CommonComposables blocks; four of them also
        // have getters below.
        renewButtonText = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.googleRenewButtonText;
        // This is the only cast that reads CommonComposables. If the source is not a
        // ComposableLambda, the cast throws ClassCastException and class initialization fails.
        unsubscribeButtonText = (androidx.compose.runtime.internal.ComposableLambda) (Object) CommonComposables.googleUnsubscribeText;
        subscribeButtonText = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.googleSubscribeButtonText;
        // signOutButtonText and signOutConfirmText come from two different ScreenComposables
        // fields, so the screen button and the confirm text can differ.
        signOutButtonText = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.googleSignOutButtonText;
        signOutConfirmText = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.googleSignOutConfirmText;
        signOutDismissText = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.googleSignOutDismissText;
        // The sign-out dialog's icon uses SignOutIconComposable, while the not-signed-in dialog
        // below uses SignOutIconLambda2. ListScreenLambdas uses one block for both dialogs.
        signOutDialogIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(171979143, false, SignOutIconComposable.INSTANCE.getInstance());
        signOutDialogTitle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1119146086, false, SharedComposables.googleSignOutTitle);
        signOutDialogText = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2066313029, false, SharedComposables.googleSignOutText);
        // The confirm text is reused by cast, unlike the dialog title and text, which are wrapped.
        notSignedInConfirmText = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.googleNotSignedInConfirmText;
        notSignedInDialogIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(762887248, false, SignOutIconLambda2.INSTANCE.getInstance());
        notSignedInDialogTitle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1846180113, false, SharedComposables.googleNotSignedInTitle);
        notSignedInDialogText = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-160280178, false, SharedComposables.googleNotSignedInText);
    }

    /**
     * Returns the same instance as the public field; the getter and the field can be used
     * interchangeably.
     * The getters are generic so that Kotlin callers receive the button-content type the slot
     * expects (a RowScope block) without a cast.
     */
    @SuppressWarnings("unchecked")
    public static final <T> T getSubscribeButtonText() {
        // The unchecked cast is erased, so no type check happens here. A mismatched caller type
        // surfaces as ClassCastException where the caller uses the result.
        return (T) subscribeButtonText;
    }

    @SuppressWarnings("unchecked")
    public static final <T> T getSignOutButtonText() {
        // Returns the signOutButtonText object, the ScreenComposables field assigned by cast.
        return (T) signOutButtonText;
    }

    @SuppressWarnings("unchecked")
    public static final <T> T getRenewButtonText() {
        // Returns renewButtonText, which comes from ScreenComposables here rather than from
        // CommonComposables as in ListScreenLambdas.
        return (T) renewButtonText;
    }

    @SuppressWarnings("unchecked")
    public static final <T> T getUnsubscribeButtonText() {
        // Returns the unsubscribe text, backed by CommonComposables, unchanged.
        return (T) unsubscribeButtonText;
    }
}
