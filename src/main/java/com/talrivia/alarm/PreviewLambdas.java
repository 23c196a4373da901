/*
 * Holds fifteen composable lambdas for the screen titled by SharedComposables.systemInfoTitle and
 * nearby views: back and overflow icons, delete and share menu items, alarms, info and errors tab
 * labels, settings and contacts titles, a delete-all icon, and cancel and close texts. Every field
 * is a new composableLambdaInstance wrapper with a distinct key, and none is a cast of an existing
 * object. The static block runs once, on first use of the class. By reading their members, it also
 * initializes SharedComposables, ShareComposables, CommonComposables and each icon holder.
 */
package com.talrivia.alarm;

public abstract class PreviewLambdas {
    /**
     * Declared in another order than the static block assigns them; both orders are
     * harmless because each initializer stands alone.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda title;
    public static final androidx.compose.runtime.internal.ComposableLambda contactsTitle;
    public static final androidx.compose.runtime.internal.ComposableLambda infoTabText;
    public static final androidx.compose.runtime.internal.ComposableLambda cancelText;
    public static final androidx.compose.runtime.internal.ComposableLambda deleteAllIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda errorsTabText;
    public static final androidx.compose.runtime.internal.ComposableLambda closeText;
    public static final androidx.compose.runtime.internal.ComposableLambda backIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda menuIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda deleteItemText;
    public static final androidx.compose.runtime.internal.ComposableLambda deleteItemIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda shareItemText;
    public static final androidx.compose.runtime.internal.ComposableLambda shareItemIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda alarmsTabText;
    public static final androidx.compose.runtime.internal.ComposableLambda settingsTitle;

    static {
        title = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(681542667, false, SharedComposables.systemInfoTitle);
        // The back icon comes from SystemInfoBackIcon rather than from the BackIconLambda classes
        // used by other holders.
        backIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1033810700, false, SystemInfoBackIcon.Companion.getInstance());
        menuIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(486421219, false, MoreVertIconLambda2.INSTANCE.getInstance());
        // The delete and share menu items pair ShareComposables texts with icons from
        // DeleteRecordsComposables and ShareIconComposables.
        deleteItemText = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1966606409, false, ShareComposables.deleteItemText);
        deleteItemIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2020929908, false, DeleteRecordsComposables.instance);
        shareItemText = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-604830656, false, ShareComposables.shareItemText);
        shareItemIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1516403261, false, ShareIconComposables.instance);
        alarmsTabText = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1147131558, false, ShareComposables.alarmsTabText);
        settingsTitle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-410596977, false, ShareComposables.settingsTitle);
        contactsTitle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-160495698, false, SharedComposables.contactsTitle);
        // infoTabText and cancelText wrap CommonComposables blocks. Other holders cast different
        // CommonComposables fields directly, which adds no wrapper, whereas wrapping here gives
        // each field a new object and key.
        infoTabText = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1739907159, false, CommonComposables.infoTabText);
        cancelText = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1771544281, false, CommonComposables.cancelText);
        // deleteAllIcon uses DeleteAllLogsComposables, a separate block from the deleteItemIcon
        // above.
        deleteAllIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(106113117, false, DeleteAllLogsComposables.instance);
        // The errors tab label comes from SharedComposables, while the alarms tab label above
        // comes from ShareComposables; these are two distinct classes.
        errorsTabText = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2025551970, false, SharedComposables.errorsTabText);
        closeText = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(137750239, false, SharedComposables.closeText);
    }
}
