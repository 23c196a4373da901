/*
 * Handles the record-alarm switch. Turning it on with RECORD_AUDIO already granted marks the
 * permission state true and runs SetRecordAlarmEffect. Without the permission, it launches the
 * request instead. Turning it off runs ResetRecordAlarmCoroutine. Both effects run inside
 * runBlocking, so invoke returns only after they finish.
 */
package com.talrivia.alarm

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import kotlinx.coroutines.runBlocking

class RecordPermissionResultHandler(
    private val appContext: Context,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val permissionGrantedState: MutableState<Boolean>,
    private val recordAlarmState: MutableState<String>,
    private val errorState: MutableState<String>
) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        if (enabled) {
            // Turning recording on needs the microphone permission; request it when missing
            if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                permissionGrantedState.value = true

                runBlocking { SetRecordAlarmEffect(appContext, recordAlarmState, errorState).run() }
            } else {
                // The user's answer arrives later, in the callback registered with this launcher,
                // so neither state changes in this branch.
                permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
        } else {
            // Passing ResetRecordAlarmCoroutine as the block means it must be a suspend function
            // on CoroutineScope.
            runBlocking(block = ResetRecordAlarmCoroutine(appContext, recordAlarmState, errorState))
        }
    }

}
