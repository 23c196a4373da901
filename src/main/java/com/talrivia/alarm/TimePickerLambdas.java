/*
 * Holds the composable content of an account screen: the title and back icon, account and
 * signed-in-as texts, sign-in, sign-out, change-email and delete-account entries, and email and
 * verification-code labels with send-code and verify texts. It also holds cancel, OK and save
 * buttons and a delete-account dialog with its own icon, title, text and two buttons. Its
 * twenty-one final fields are set once when the static block runs on first use. Sixteen are new
 * composableLambdaInstance wrappers with distinct keys, and the five button texts are
 * ScreenComposables objects reused by cast.
 */
package com.talrivia.alarm;

public abstract class TimePickerLambdas {
    /**
     * The fields are declared in an order that differs from the order of
     * assignment; no initializer reads another field, so either order is fine.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda title;
    public static final androidx.compose.runtime.internal.ComposableLambda cancelButtonText;
    public static final androidx.compose.runtime.internal.ComposableLambda emailLabel;
    public static final androidx.compose.runtime.internal.ComposableLambda verificationCodeLabel;
    public static final androidx.compose.runtime.internal.ComposableLambda sendCodeText;
    public static final androidx.compose.runtime.internal.ComposableLambda verifyText;
    public static final androidx.compose.runtime.internal.ComposableLambda okButtonText;
    public static final androidx.compose.runtime.internal.ComposableLambda saveButtonText;
    /**
     * deleteConfirmText and deleteDismissText are the delete dialog's two buttons, and both are
     * assigned by cast below.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda deleteConfirmText;
    public static final androidx.compose.runtime.internal.ComposableLambda deleteDismissText;
    public static final androidx.compose.runtime.internal.ComposableLambda deleteDialogIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda backIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda deleteDialogTitle;
    public static final androidx.compose.runtime.internal.ComposableLambda deleteDialogText;
    public static final androidx.compose.runtime.internal.ComposableLambda deleteAccountIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda accountText;
    public static final androidx.compose.runtime.internal.ComposableLambda signedInAsText;
    public static final androidx.compose.runtime.internal.ComposableLambda signInText;
    public static final androidx.compose.runtime.internal.ComposableLambda signOutText;
    public static final androidx.compose.runtime.internal.ComposableLambda changeEmailText;
    public static final androidx.compose.runtime.internal.ComposableLambda deleteAccountText;

    static {
        // Reading TextComposables.accountTitle here forces that class to initialize first; a
        // static initializer there that reads back into this class would see null fields.
        title = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1249741013, false, TextComposables.accountTitle);
        // backIcon wraps the BackIconLambda5 instance that AlarmScreenLambdas.aboutBackIcon also
        // wraps, under a different key.
        backIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1639428970, false, BackIconLambda5.Companion.getInstance());
        // deleteAccountIcon and deleteDialogIcon both wrap DeleteAccountComposables.instance, so
        // the entry and the dialog show one block through two wrappers.
        deleteAccountIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-370269054, false, DeleteAccountComposables.instance);
        accountText = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(359503639, false, TextComposables.accountText);
        signedInAsText = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1399856232, false, TextComposables.signedInAsText);
        signInText = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1137915250, false, TextComposables.signInText);
        signOutText = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(334363343, false, TextComposables.signOutText);
        changeEmailText = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(311237943, false, TextComposables.changeEmailText);
        deleteAccountText = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2126725432, false, TextComposables.deleteAccountText);
        // cancelButtonText is cast, not wrapped, so it is ScreenComposables.cancelButtonText
        // itself. If that object is not a ComposableLambda, initialization throws
        // ClassCastException.
        cancelButtonText = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.cancelButtonText;
        // The email and verification-code labels and the send-code and verify texts are all
        // wrapped TextComposables blocks.
        emailLabel = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-129615250, false, TextComposables.emailLabel);
        verificationCodeLabel = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1088664367, false, TextComposables.verificationCodeLabel);
        sendCodeText = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2012984937, false, TextComposables.sendCodeText);
        verifyText = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(522622488, false, TextComposables.verifyText);
        // From here through deleteDismissText, every field is a cast of a ScreenComposables object
        // and is shared with any other reader of that field.
        okButtonText = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.okButtonText;
        // saveButtonText comes from ScreenComposables.contactSaveButtonText, a different field
        // from the alarmSaveButtonText used by RingtoneLambdas.
        saveButtonText = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.contactSaveButtonText;
        deleteConfirmText = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.deleteAccountConfirmText;
        deleteDismissText = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.deleteAccountDismissText;
        // This second wrapper of DeleteAccountComposables.instance uses its own key, distinct from
        // the key of deleteAccountIcon.
        deleteDialogIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1848852351, false, DeleteAccountComposables.instance);
        // The dialog's title and text are wrapped while its buttons are cast, so the dialog mixes
        // new wrappers with shared objects.
        deleteDialogTitle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1374826368, false, TextComposables.deleteAccountDialogTitle);
        deleteDialogText = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(900800385, false, TextComposables.deleteAccountDialogText);
    }
}
