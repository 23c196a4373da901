/*
 * Runs as a WorkManager coroutine job that reschedules every enabled alarm due within the next 24
 * hours that is not currently set, logs each one and a total, then renews two subscriptions,
 * logging any failure and still reporting success.
 */
package com.talrivia.a2g.models

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

class DailyTaskWorker(appContext: Context, workerParams: WorkerParameters)
    : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        try {
            var count = 0
            val dao = db.getDatabase(applicationContext).alarmDao()
            // get all alarms to be loaded
            val future = dao.getFuture(env.nowMills())
            val now = env.nowMills()
            // 86400000 ms is 24 hours, so the window is [now, now + 24 h) and an alarm at exactly
            // end waits for a later run.
            val end = 86400000 + now
            val alarms = future
                .filter { it.ringMills >= now && it.ringMills < end && !it.disabled }
                .sortedBy { it.hour * 60 + it.min }

            alarms.forEach { item: Alarm ->
                if (!al.isSet(applicationContext, item)) {
                    val msg = "Recreated alarm ${item.ringTimeStr()}"
                    al.schedule(applicationContext, item)
                    db.log(applicationContext, item.id, item.ringMills, LOG_INFO, msg)
                    count++
                }
            }
            db.log(applicationContext, 0, 0, LOG_INFO, "Recreated alarms $count")

            RenewScreenModel.renewMsSubscription(applicationContext)

            RenewScreenModel.renewGoogleSubscription(applicationContext)
        }
        catch (e:Exception) {
            db.log(applicationContext, 0, 0, LOG_ERROR, "daily task error $e")
        }
        // An exception stops the remaining alarms and both renewals, yet success is still
        // returned, so WorkManager will not retry.
        return Result.success()
    }
}
