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

// SettingsScreenLambdas.settingsLambda3: shown while the alarm list is in list view
object DailyViewComposables {
    @JvmField val instance: @Composable () -> Unit = { DailyViewIconComposable.instance() }
}

// SettingsScreenLambdas.settingsLambda4: shown while the alarm list is in daily view
object AlarmEditComposables {
    @JvmField val instance: @Composable () -> Unit = { ListIconComposable() }
}

// SettingsScreenLambdas.settingsLambda11 (Contacts menu item), RingtoneLambdas.ringtoneLambda6
object ContactsComposables {
    @JvmField val instance: @Composable () -> Unit = { ContactsIconLambda() }
}

// SettingsScreenLambdas.settingsLambda13: Outlook menu item
object OutlookComposables {
    @JvmField val instance: @Composable () -> Unit = { OutlookIconLambda() }
}

// SettingsScreenLambdas.settingsLambda17: Settings menu item
object SettingsComposables {
    @JvmField val instance: @Composable () -> Unit = { Icon(Icons.Outlined.Settings, contentDescription = "Settings") }
}

// SettingsScreenLambdas.settingsLambda19: Help menu item
object ListHelpComposables {
    @JvmField val instance: @Composable () -> Unit = { AlarmListHelpIconLambda.instance() }
}

// SettingsScreenLambdas.settingsLambda22, RingtoneLambdas.ringtoneLambda5
object LastDayComposables {
    @JvmField val instance: @Composable () -> Unit = { LastDayIcon() }
}

// SettingsScreenLambdas.settingsLambda23
object NextDayComposables {
    @JvmField val instance: @Composable () -> Unit = { SettingsArrowIcon() }
}

// TimePickerLambdas.timePickerLambda3 and timePickerLambda19: delete account
object DeleteComposables5 {
    @JvmField val instance: @Composable () -> Unit = { DeleteAccountIconLambda.instance() }
}

// EditScreenLambdas.editLambda3
object DoneComposables {
    @JvmField val instance: @Composable () -> Unit = { DoneIconLambda.instance() }
}

// EditScreenLambdas.editLambda5
object ContactComposables {
    @JvmField val instance: @Composable () -> Unit = { ContactIconSingleton.instance() }
}

// PreviewLambdas.previewLambda5
object DeleteComposables2 {
    @JvmField val instance: @Composable () -> Unit = { DeleteIconLambda2() }
}

// PreviewLambdas.previewLambda7
object ShareComposables2 {
    @JvmField val instance: @Composable () -> Unit = { ShareIconLambda() }
}

// PreviewLambdas.previewLambda13
object DeleteComposables3 {
    @JvmField val instance: @Composable () -> Unit = { DeleteLogsIconContent() }
}

// ThemeLambdas.themeLambda1
object TermsComposables {
    @JvmField val instance: @Composable RowScope.() -> Unit = { TermsTextLambda.instance(this) }
}
