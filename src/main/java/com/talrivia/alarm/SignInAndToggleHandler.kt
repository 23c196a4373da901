/*
 * Holds three Compose callbacks. One signs in from the keyboard with the current email and
 * password. One saves an alarm's sameLocal choice. One stores a record-permission result and then
 * sets up the record alarm. The last two run their suspend work with runBlocking on the calling
 * thread.
 */
package com.talrivia.alarm

import android.content.Context

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.talrivia.a2g.models.AccountScreenModel
import com.talrivia.a2g.models.AccountScreenState
import com.talrivia.a2g.models.Alarm

import kotlinx.coroutines.runBlocking

class SignInKeyboardAction(
    private val model: AccountScreenModel,
    private val context: Context,
    private val accountState: State<AccountScreenState>,
    private val passwordState: MutableState<String>,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // Both states are read when the key is pressed, so the latest typed values are used. The
        // keyboard scope is ignored.
        model.signIn(context, accountState.value.email, passwordState.value)
    }
}

class SameLocalToggleHandler(
    private val alarm: Alarm,
    private val dialogState: MutableState<Boolean>,
    private val context: Context,
    private val resultState: MutableState<String>,
) : (Boolean) -> Unit {
    override fun invoke(sameLocal: Boolean) {
        // The dialog closes before the alarm is changed and saved.
        dialogState.value = false
        alarm.sameLocal = sameLocal
        // Blocks the calling thread until the update returns.
        runBlocking(block = UpdateAlarmCoroutine(context, alarm, resultState))
    }
}

class RecordPermissionGrantHandler(
    private val context: Context,
    private val permissionGrantedState: MutableState<Boolean>,
    private val recordAlarmState: MutableState<String>,
    private val errorState: MutableState<String>,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        // The result is stored whether permission was granted or denied. SetRecordAlarmEffect runs
        // only when it was granted.
        permissionGrantedState.value = granted
        if (granted) {
            runBlocking {
                SetRecordAlarmEffect(context, recordAlarmState, errorState).run()
            }
        }
    }
}
