/*
 * Loads the stored recordAlarm setting into recordAlarmState, using "no" when db.get returns null,
 * and checks whether RECORD_AUDIO is already granted.
 */
package com.talrivia.alarm

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import com.talrivia.a2g.models.db

class RecordPermissionLoader(
    private val appContext: Context,
    private val recordAlarmState: MutableState<String>,
    private val permissionGrantedState: MutableState<Boolean>
) {
    suspend fun load() {
        val recordAlarm = db.get(appContext, "recordAlarm")
        recordAlarmState.value = recordAlarm ?: "no"
        if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            // This only ever sets the state to true, so a denied permission leaves its earlier
            // value unchanged.
            permissionGrantedState.value = true
        }
    }
}
