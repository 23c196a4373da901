/*
 * Supplies an alarm editor's close icon, save button text, edit and new titles, and its last-day,
 * contacts, calendar, logs and logo icons as static composable lambdas, set once at first use of
 * the class. Eight fields are new wrappers. saveButtonText alone reuses a ScreenComposables object
 * by cast, so that object must already be a ComposableLambda.
 */
package com.talrivia.alarm;

public abstract class RingtoneLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda closeIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda saveButtonText;
    public static final androidx.compose.runtime.internal.ComposableLambda editAlarmTitle;
    public static final androidx.compose.runtime.internal.ComposableLambda newAlarmTitle;
    public static final androidx.compose.runtime.internal.ComposableLambda lastDayIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda contactsIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda calendarIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda logsIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda logoIcon;

    static {
        // The close icon wraps the same CloseIconLambda instance as EditScreenLambdas.closeIcon,
        // under a different key.
        closeIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1650993387, false, CloseIconLambda.INSTANCE.getInstance());
        // The save text and both titles wrap ScreenComposables texts; the rest wrap single-instance
        // blocks.
        saveButtonText = (androidx.compose.runtime.internal.ComposableLambda) (Object) ScreenComposables.alarmSaveButtonText;
        // Both titles are wrapped, unlike the save text, which is cast, so each title has its own
        // key.
        editAlarmTitle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1884303928, false, ScreenComposables.editAlarmTitle);
        newAlarmTitle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1569489553, false, ScreenComposables.newAlarmTitle);
        lastDayIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1714885925, false, LastDayComposables.instance);
        contactsIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1999898038, false, ContactsComposables.instance);
        // calendarIcon and logsIcon wrap blocks that are also wrapped by
        // SettingsScreenLambdas.googleItemIcon and by the logs menu items of ListScreenLambdas and
        // MainScreenLambdas.
        calendarIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(700520879, false, GoogleCalendarIconLambda.INSTANCE.getInstance());
        logsIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1013493644, false, MessageIconLambda.INSTANCE.getInstance());
        // The logo block is shared with SettingsScreenLambdas.aboutItemIcon.
        logoIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2125006269, false, AlarmLogoIconLambda.instance);
    }
}
