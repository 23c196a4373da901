package com.talrivia.alarm

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/*
 * Icons the Java holders (*Lambdas.java) wrap, as lambda values. The icon objects these call are
 * classes with an invoke member; passed as a value, such an object fails (its Function2 bridge is
 * missing), so each is called from a lambda here.
 */

// SettingsScreenLambdas.dailyViewIcon: shown while the alarm list is in list view
object DailyViewComposables {
    @JvmField val instance: @Composable () -> Unit = { DailyViewIconComposable.instance() }
}

// SettingsScreenLambdas.listViewIcon: shown while the alarm list is in daily view
object ListViewComposables {
    @JvmField val instance: @Composable () -> Unit = { ListIconComposable() }
}

// SettingsScreenLambdas.contactsItemIcon (Contacts menu item), RingtoneLambdas.contactsIcon
object ContactsComposables {
    @JvmField val instance: @Composable () -> Unit = { ContactsIconLambda() }
}

// SettingsScreenLambdas.outlookItemIcon: Outlook menu item
object OutlookComposables {
    @JvmField val instance: @Composable () -> Unit = { OutlookIconLambda() }
}

// SettingsScreenLambdas.settingsItemIcon: Settings menu item
object SettingsComposables {
    @JvmField val instance: @Composable () -> Unit = { Icon(Icons.Outlined.Settings, contentDescription = "Settings") }
}

// SettingsScreenLambdas.helpItemIcon: Help menu item
object ListHelpComposables {
    @JvmField val instance: @Composable () -> Unit = { AlarmListHelpIconLambda.instance() }
}

// SettingsScreenLambdas.lastDayIcon, RingtoneLambdas.lastDayIcon
object LastDayComposables {
    @JvmField val instance: @Composable () -> Unit = { LastDayIcon() }
}

// SettingsScreenLambdas.nextDayIcon
object NextDayComposables {
    @JvmField val instance: @Composable () -> Unit = { SettingsArrowIcon() }
}

// TimePickerLambdas.deleteAccountIcon and deleteDialogIcon: delete account
object DeleteAccountComposables {
    @JvmField val instance: @Composable () -> Unit = { DeleteAccountIconLambda.instance() }
}

// EditScreenLambdas.doneIcon
object DoneComposables {
    @JvmField val instance: @Composable () -> Unit = { DoneIconLambda.instance() }
}

// EditScreenLambdas.contactIcon
object ContactComposables {
    @JvmField val instance: @Composable () -> Unit = { ContactIconSingleton.instance() }
}

// PreviewLambdas.deleteItemIcon
object DeleteRecordsComposables {
    @JvmField val instance: @Composable () -> Unit = { DeleteIconLambda2() }
}

// PreviewLambdas.shareItemIcon
object ShareIconComposables {
    @JvmField val instance: @Composable () -> Unit = { ShareIconLambda() }
}

// PreviewLambdas.deleteAllIcon
object DeleteAllLogsComposables {
    @JvmField val instance: @Composable () -> Unit = { DeleteLogsIconContent() }
}

// ThemeLambdas.termsLink
object TermsComposables {
    @JvmField val instance: @Composable RowScope.() -> Unit = { TermsTextLambda.instance(this) }
}
