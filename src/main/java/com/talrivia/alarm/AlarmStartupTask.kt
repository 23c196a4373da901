/*
 * Runs the app's startup work. When env.messageSource marks a launch from a notification ("ms" or
 * "google"), it sets the source to "notification", opens the matching events screen and returns
 * early. Otherwise it loads the stored access token into the model, asks for the permission if it
 * has not been granted, and schedules DailyTaskWorker as a unique daily job. Each failure is shown
 * through messageState and written with db.log.
 */
package com.talrivia.alarm

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.talrivia.a2g.destinations.GoogleEventsScreenDestination
import com.talrivia.a2g.destinations.OutlookEventsScreenDestination
import com.talrivia.a2g.models.AppScreenModel
import com.talrivia.a2g.models.DailyTaskWorker
import com.talrivia.a2g.models.LOG_ERROR
import com.talrivia.a2g.models.db
import com.talrivia.a2g.models.env
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.util.Calendar
import java.util.concurrent.TimeUnit

@OptIn(ExperimentalPermissionsApi::class)
internal suspend fun runStartup(navigator: DestinationsNavigator, context: Context, model: AppScreenModel, permissionState: PermissionState, messageState: MutableState<String>) {
    // messageSource is set to "notification" before navigating, so a later call matches neither
    // branch and runs the normal startup.
    if(env.messageSource == "ms"){
        env.messageSource = "notification"
        navigator.navigate(OutlookEventsScreenDestination)
        return
    }
    if(env.messageSource == "google"){
        env.messageSource = "notification"
        navigator.navigate(GoogleEventsScreenDestination)
        return
    }

    try {
        // A missing token becomes an empty string. If this step throws, the error is logged and
        // the scheduling below still runs.
        model.setAccessToken(db.get(context, "accessToken") ?: "")
    } catch (e: Exception) {
        messageState.value = "When loading settings: $e"
        db.log(context, 0, 0L, LOG_ERROR, messageState.value)
    }

    try {
        if (!permissionState.status.isGranted) {
            permissionState.launchPermissionRequest()
        }

        // First run at the next 9:00, then once a day
        val now = Calendar.getInstance()
        val nextRun = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 9)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            // At 10:30, 9:00 today is already past, so the first run moves to 9:00 tomorrow and
            // the delay is about 22.5 hours. At 8:00, the delay is about 1 hour.
            if (before(now)) add(Calendar.DAY_OF_MONTH, 1)
        }
        val initialDelay = nextRun.timeInMillis - now.timeInMillis

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val workRequest = PeriodicWorkRequestBuilder<DailyTaskWorker>(1, TimeUnit.DAYS)
            .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
            .setConstraints(constraints)
            .build()

        // CANCEL_AND_REENQUEUE replaces any work already queued under this name, so each startup
        // resets the schedule with a new delay instead of adding a second worker.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "alarm2g_DailyTaskWork",
            ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
            workRequest
        )
    } catch (e: Exception) {
        // If the exception has no message, toString on the null gives the text "null".
        messageState.value = e.message.toString()
        db.log(context, 0, 0L, LOG_ERROR, messageState.value)
    }
}
