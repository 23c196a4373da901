/*
 * Deletes log rows and stored files older than local midnight seven days ago, then loads the
 * remaining rows into Compose state as one string. Call invoke from a coroutine. On success it
 * fills the log text and clears the loading flag. On any exception it only sets the error text, so
 * the loading flag stays true.
 */
package com.talrivia.alarm

import android.content.Context
import androidx.compose.runtime.MutableState
import com.talrivia.a2g.models.db
import com.talrivia.a2g.models.detail
import com.talrivia.a2g.models.env
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

class LogPurgeAndLoad(
    private val context: Context,
    private val logTextState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String>
) {

    suspend operator fun invoke() {
        try {
            // Cutoff example: if today is the 10th, the cutoff is the 3rd at 00:00 in the system
            // zone, expressed in epoch milliseconds.
            val sevenDaysAgoMs = LocalDate.now().minusDays(7).let {
                val localMidnight = LocalDateTime.of(it.year, it.month, it.dayOfMonth, 0, 0)
                ZonedDateTime.of(localMidnight, ZoneId.systemDefault()).toInstant().toEpochMilli()
            }

            // 1. Delete from database
            db.getDatabase(context).logDao().deleteOlderThan(sevenDaysAgoMs / 1000)
            // 2. Delete from storage (getExternalFilesDir)
            context.getExternalFilesDir(null)?.let { externalDir ->
                if (externalDir.exists()) {
                    // Only top-level entries are checked, and a null listing skips deletion. File
                    // times are compared in milliseconds.
                    externalDir.listFiles()?.forEach { file ->
                        if (file.lastModified() < sevenDaysAgoMs) {
                            if (file.delete()) {
                                env.log("Deleted: ${file.name}")
                            } else {
                                env.log("Failed to delete: ${file.name}")
                            }
                        }
                    }
                }
            }
            // Each row becomes timestamp, alarm id and detail separated by tabs, and rows are
            // joined with "~".
            logTextState.value = db.getDatabase(context).logDao().getAll()
                .map { "${env.tsToStr(it.ts)}\t${it.alarmId}\t${it.detail()}"}
                .joinToString("~")
            loadingState.value = false
        } catch (e: Exception) {
            errorState.value = e.localizedMessage
        }
    }
}
