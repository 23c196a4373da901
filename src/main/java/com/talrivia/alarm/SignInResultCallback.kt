/*
 * One callback type handles several sign-in screen events, and kind decides how the argument is
 * applied to state and target. HANDLER writes a number into an int state and sets state to false.
 * PROGRESS and TEXT put a message into state after clearing a positive counter. Any other kind
 * treats the argument as a Google sign-in activity result, which updates the GoogleScreenModel or
 * records an error message.
 */
package com.talrivia.alarm

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.talrivia.a2g.models.GoogleScreenModel
import com.talrivia.a2g.models.env
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException

class SignInResultCallback(private val target: Any, private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
  /**
   * Builds a HANDLER callback with the int state as target, so each call sets state to false and
   * stores the numeric argument truncated, e.g. 3.9 becomes 3.
   */
  constructor(state: MutableState<Any?>, intState: MutableIntState) : this(intState, state, HANDLER)

  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(argument: Any?) {
                            when(kind) {
      HANDLER -> {
        state.value = false
        (target as MutableIntState).intValue = (argument as Number).toInt()
      }
      PROGRESS, TEXT -> {
        val progress = target as MutableIntState
                                // Only a positive counter is reset to 0; zero or negative values
                                // are left as they are.
                                val c = progress.intValue
                                if (c > 0) {
                                    progress.intValue = 0
                                }
                                state.value = argument as String
      }
      else -> {
                                val result = argument as ActivityResult
                                // Clears any earlier message first, so a successful sign-in leaves
                                // state empty.
                                state.value = ""
                                if (result.resultCode == Activity.RESULT_OK) {
                                    val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                                    try {
                                        // getResult throws ApiException when sign-in failed; the
                                        // account is stored on the model before its events are
                                        // fetched.
                                        val account = task.getResult(ApiException::class.java)
                                        val googleModel = target as GoogleScreenModel
                                        googleModel.setGoogleAccount(account)
                                        googleModel.fetchEvents(account)
                                    }
                                    catch (e: ApiException) {
                                        state.value = "sign in error: " + e.localizedMessage
                                        env.log("sign in error: $e")
                                    }
                                } else {
                                    state.value = "Failed to sign in to google: ${result.resultCode} ${result.data} $result"
                                    env.log(state.value as String)
                                }
      }
    }
  }

  companion object {
    const val HANDLER = 0
    const val PROGRESS = 1
    const val TEXT = 2
  }
}
