package com.talrivia.alarm;

/**
 * Static holder for the settings screen's composable lambdas. Touching any field runs the whole
 * static block, so all twenty-three instances are created together and then shared by every
 * composition.
 */
public abstract class SettingsScreenLambdas {
    /**
     * Fields are declared in name order, so 10 to 19 sit before 2. Assignment below follows
     * numeric order, and since no field reads another, the order does not matter.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda settingsLambda1;
    public static final androidx.compose.runtime.internal.ComposableLambda settingsLambda10;
    public static final androidx.compose.runtime.internal.ComposableLambda settingsLambda11;
    public static final androidx.compose.runtime.internal.ComposableLambda settingsLambda12;
    public static final androidx.compose.runtime.internal.ComposableLambda settingsLambda13;
    public static final androidx.compose.runtime.internal.ComposableLambda settingsLambda14;
    public static final androidx.compose.runtime.internal.ComposableLambda settingsLambda15;
    public static final androidx.compose.runtime.internal.ComposableLambda settingsLambda16;
    public static final androidx.compose.runtime.internal.ComposableLambda settingsLambda17;
    public static final androidx.compose.runtime.internal.ComposableLambda settingsLambda18;
    public static final androidx.compose.runtime.internal.ComposableLambda settingsLambda19;
    public static final androidx.compose.runtime.internal.ComposableLambda settingsLambda2;
    public static final androidx.compose.runtime.internal.ComposableLambda settingsLambda20;
    public static final androidx.compose.runtime.internal.ComposableLambda settingsLambda21;
    public static final androidx.compose.runtime.internal.ComposableLambda settingsLambda22;
    public static final androidx.compose.runtime.internal.ComposableLambda settingsLambda23;
    public static final androidx.compose.runtime.internal.ComposableLambda settingsLambda3;
    public static final androidx.compose.runtime.internal.ComposableLambda settingsLambda4;
    public static final androidx.compose.runtime.internal.ComposableLambda settingsLambda5;
    public static final androidx.compose.runtime.internal.ComposableLambda settingsLambda6;
    public static final androidx.compose.runtime.internal.ComposableLambda settingsLambda7;
    public static final androidx.compose.runtime.internal.ComposableLambda settingsLambda8;
    public static final androidx.compose.runtime.internal.ComposableLambda settingsLambda9;

    static {
        // Reading each block here initializes its holder class first. If that holder's own static
        // setup reads a field of this class, it sees null, so keep those references one-way.
        settingsLambda1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1618989745, false, TimePickerComposables.lambda16);
        // The false flag leaves reader tracking off; the wrapped block is fixed for the life of
        // the class, so no reader would ever need invalidating.
        settingsLambda2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-335426435, false, AddAlarmIconLambda.INSTANCE.getInstance());
        settingsLambda3 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-281440126, false, DailyViewComposables.instance);
        settingsLambda4 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(813832793, false, AlarmEditComposables.instance);
        settingsLambda5 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2045878921, false, MoreVertIcon.Companion.getInstance());
        // TimePickerComposables lambdas are wrapped here and in other holders too; each holder
        // creates its own wrapper and key for the same block.
        settingsLambda6 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1788715882, false, TimePickerComposables.lambda23);
        settingsLambda7 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1821312269, false, PersonIconLambda.Companion.getInstance());
        settingsLambda8 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1955339603, false, TimePickerComposables.lambda24);
        settingsLambda9 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1839172534, false, SignInIconSingleton.INSTANCE.getInstance());
        settingsLambda10 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1718288943, false, TimePickerComposables.lambda17);
        settingsLambda11 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1978104942, false, ContactsComposables.instance);
        settingsLambda12 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-758682822, false, TimePickerComposables.lambda18);
        settingsLambda13 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-462113129, false, OutlookComposables.instance);
        settingsLambda14 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1794060633, false, TimePickerComposables.lambda19);
        settingsLambda15 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2090630326, false, GoogleCalendarIconLambda.INSTANCE.getInstance());
        settingsLambda16 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(51836792, false, TimePickerComposables.lambda20);
        settingsLambda17 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(348406485, false, SettingsComposables.instance);
        settingsLambda18 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1690387049, false, TimePickerComposables.lambda21);
        settingsLambda19 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1393817356, false, ListHelpComposables.instance);
        settingsLambda20 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(862356406, false, TimePickerComposables.lambda22);
        settingsLambda21 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1158926099, false, AlarmLogoIconLambda.instance);
        settingsLambda22 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1264464280, false, LastDayComposables.instance);
        // Keys are plain literals. Renaming or reordering fields leaves them unchanged, but
        // editing a key changes the group identity for that content.
        settingsLambda23 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1125459041, false, NextDayComposables.instance);
    }
}
