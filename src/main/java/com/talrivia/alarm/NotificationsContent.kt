package com.talrivia.alarm

import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * Click handler of the system-info menu item that opens this app's notification settings.
 */
object NotificationsContent {
    operator fun invoke(context: Context): () -> Unit = {
        context.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        )
    }
}
