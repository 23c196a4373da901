/*
 * Builds the composable pieces of the screen titled by TextComposables.alarmListTitle: add-alarm,
 * daily-view, list-view, overflow, last-day and next-day icons, plus text-and-icon pairs for the
 * account, sign-in, contacts, Outlook, Google, settings, help and about entries. All twenty-three
 * final fields are new composableLambdaInstance wrappers, set once when the static block runs on
 * first use. None is a cast, so none depends on another holder's object already being a
 * ComposableLambda. Each pair takes its text from TextComposables and its icon from a separate
 * single-instance holder, and every key in the block is distinct.
 */
package com.talrivia.alarm;

public abstract class SettingsScreenLambdas {
    /**
     * Fields are declared in a different order from the assignments below; no initializer reads
     * another field, so either order is fine.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda title;
    public static final androidx.compose.runtime.internal.ComposableLambda contactsItemText;
    public static final androidx.compose.runtime.internal.ComposableLambda contactsItemIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda outlookItemText;
    public static final androidx.compose.runtime.internal.ComposableLambda outlookItemIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda googleItemText;
    public static final androidx.compose.runtime.internal.ComposableLambda googleItemIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda settingsItemText;
    public static final androidx.compose.runtime.internal.ComposableLambda settingsItemIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda helpItemText;
    public static final androidx.compose.runtime.internal.ComposableLambda helpItemIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda addAlarmIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda aboutItemText;
    public static final androidx.compose.runtime.internal.ComposableLambda aboutItemIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda lastDayIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda nextDayIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda dailyViewIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda listViewIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda menuIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda accountItemText;
    public static final androidx.compose.runtime.internal.ComposableLambda accountItemIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda signInItemText;
    public static final androidx.compose.runtime.internal.ComposableLambda signInItemIcon;

    static {
        // As the first statement of the block, this read initializes TextComposables before any
        // other source here, unless that class was initialized earlier.
        title = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1618989745, false, TextComposables.alarmListTitle);
        // Reading AddAlarmIconLambda.INSTANCE initializes that holder before getInstance() runs.
        addAlarmIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-335426435, false, AddAlarmIconLambda.INSTANCE.getInstance());
        // The daily-view and list-view icons wrap blocks from two different holders,
        // DailyViewComposables and ListViewComposables.
        dailyViewIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-281440126, false, DailyViewComposables.instance);
        listViewIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(813832793, false, ListViewComposables.instance);
        // menuIcon wraps the MoreVertIcon instance that ListScreenLambdas.menuIcon also wraps.
        // MainScreenLambdas and PreviewLambdas use other overflow-icon holders.
        menuIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2045878921, false, MoreVertIcon.Companion.getInstance());
        // TextComposables lambdas are wrapped here and in other holders too; each holder
        // creates its own wrapper and key for the same block.
        accountItemText = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1788715882, false, TextComposables.accountItemText);
        // accountItemIcon reaches PersonIconLambda through its Companion, whereas signInItemIcon
        // below uses SignInIconSingleton.INSTANCE.
        accountItemIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1821312269, false, PersonIconLambda.Companion.getInstance());
        signInItemText = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1955339603, false, TextComposables.signInItemText);
        signInItemIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1839172534, false, SignInIconSingleton.INSTANCE.getInstance());
        contactsItemText = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1718288943, false, TextComposables.contactsItemText);
        // contactsItemIcon wraps ContactsComposables.instance, which RingtoneLambdas.contactsIcon
        // also wraps under its own key.
        contactsItemIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1978104942, false, ContactsComposables.instance);
        outlookItemText = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-758682822, false, TextComposables.outlookItemText);
        // The Outlook entry's icon is OutlookComposables.instance. The Google entry below uses the
        // calendar icon shared with RingtoneLambdas.calendarIcon.
        outlookItemIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-462113129, false, OutlookComposables.instance);
        googleItemText = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1794060633, false, TextComposables.googleItemText);
        googleItemIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2090630326, false, GoogleCalendarIconLambda.INSTANCE.getInstance());
        settingsItemText = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(51836792, false, TextComposables.settingsItemText);
        settingsItemIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(348406485, false, SettingsComposables.instance);
        helpItemText = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1690387049, false, TextComposables.helpItemText);
        // The help entry's icon comes from ListHelpComposables, a holder no other entry here uses.
        helpItemIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1393817356, false, ListHelpComposables.instance);
        aboutItemText = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(862356406, false, TextComposables.aboutItemText);
        // The about entry reuses AlarmLogoIconLambda.instance, the logo block that
        // RingtoneLambdas.logoIcon also wraps.
        aboutItemIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1158926099, false, AlarmLogoIconLambda.instance);
        // lastDayIcon shares LastDayComposables.instance with RingtoneLambdas.lastDayIcon.
        // nextDayIcon has no counterpart there, and its assignment is the last one in the block.
        lastDayIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1264464280, false, LastDayComposables.instance);
        nextDayIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1125459041, false, NextDayComposables.instance);
    }
}
