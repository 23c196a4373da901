/*
 * Collects the composable pieces of a share-alarm editing screen: the title, close and done icons,
 * the contact-selection and invite texts, and the share button content. Six fields are wrapped
 * with composableLambdaInstance during static initialization. The button content reuses a
 * ScreenComposables object directly.
 */
package com.talrivia.alarm;

public abstract class EditScreenLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda title;
    public static final androidx.compose.runtime.internal.ComposableLambda closeIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda doneIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda selectContactsText;
    public static final androidx.compose.runtime.internal.ComposableLambda contactIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda sendInviteText;
    public static final androidx.compose.runtime.internal.ComposableLambda shareButtonText;

    static {
        // Reading another class's static field here initializes that class first. As a result,
        // TextComposables and the icon holders are loaded before this class finishes initializing.
        title = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(147483286, false, TextComposables.shareAlarmTitle);
        closeIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1343658327, false, CloseIconLambda.INSTANCE.getInstance());
        doneIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2116439000, false, DoneComposables.instance);
        selectContactsText = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1166259568, false, TextComposables.selectContactsText);
        contactIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1399412879, false, ContactComposables.instance);
        sendInviteText = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1975693991, false, TextComposables.sendInviteText);
        // Only this field is cast instead of wrapped. It must already hold a ComposableLambda, or
        // initialization fails.
        shareButtonText = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.shareButtonText;
    }
}
