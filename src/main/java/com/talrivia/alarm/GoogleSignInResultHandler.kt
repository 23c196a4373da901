/*
 * Acts as a one-value callback that turns an activity result or a text result into Compose state
 * updates. Kinds 0 to 2, set by the first constructor, treat the value as a Google sign-in
 * activity result. On success they store the signed-in account in the GoogleScreenModel and then
 * ask it to renew, start or cancel the event watch. Any failure instead writes a message into the
 * shared string state and the env log. Kind 3, set by the second constructor, treats the value as
 * text: it clears a boolean flag, stores the text and leaves the screen when the text is empty.
 */
package com.talrivia.alarm

import android.app.Activity
import android.content.Context

import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState

import com.talrivia.a2g.models.GoogleScreenModel
import com.talrivia.a2g.models.env
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class GoogleSignInResultHandler : (Any?) -> Unit {
    // 0: renew watch, 1: watch events, 2: cancel watch, 3: store a returned text
    private val kind: Int;
    // GoogleScreenModel for kinds 0-2, DestinationsNavigator for kind 3
    private val owner: Any;
    // Context for kinds 0-2, the text state for kind 3
    private val argument: Any;
    /**
     * Holds the status message string for kinds 0-2 and a boolean flag for kind 3; the star type
     * lets both constructors share one field.
     */
    private val state: MutableState<*>;

    override fun invoke(value: Any?) {
        when (kind) {
            // For these kinds the value must be an ActivityResult, or the cast throws.
            0, 1, 2 -> onSignInResult(value as ActivityResult)
            else -> {
                val input = value as String
                state as MutableState<Any?>
                state.value = false
                val text = argument as MutableState<String>
                text.value = input
                // Only a zero-length string pops the back stack; a string of spaces is stored and
                // the screen stays.
                if (text.value.length == 0) {
                    (owner as DestinationsNavigator).popBackStack()
                }
            }
        }
    }

    constructor(model: GoogleScreenModel, context: Context, state: MutableState<String>, kind: Int) : super() {
        this.kind = kind;
        owner = model;
        argument = context;
        this.state = state;
    }

    constructor(navigator: DestinationsNavigator, state: MutableState<Boolean>, text: MutableState<String>) : super() {
        kind = 3;
        owner = navigator;
        this.state = state;
        argument = text;
    }

    /**
     * Each branch follows the same steps, and only the model call and message prefix differ: kind
     * 2 cancels, kind 1 watches and kind 0 renews.
     */
    public fun onSignInResult(result: ActivityResult): Unit {
        if (kind != 0) {
            if (kind != 1) {
                state as MutableState<Any?>
                // Clearing the message first means a successful run leaves the state empty, so an
                // earlier error disappears from the screen.
                state.value = "";
                if (result.resultCode == Activity.RESULT_OK) {
                    val task: Task<GoogleSignInAccount> =
                        GoogleSignIn.getSignedInAccountFromIntent(result.data);
                    try {
                        // getResult throws ApiException when sign-in failed. The catch takes any
                        // Exception, so a failure in setGoogleAccount or cancelWatch also ends up
                        // in the message.
                        val account = task.getResult(ApiException::class.java);
                        owner as GoogleScreenModel
                        // The account is stored in the model before cancelWatch runs, so the model
                        // already holds it during that call.
                        owner.setGoogleAccount(account);
                        owner.cancelWatch(argument as Context, account)
                    } catch (exception: Exception) {
                        state.value = "unsubscribe error: " + exception.localizedMessage;
                        env.log("unsubscribe error: " + exception)
                    }
                } else {
                    // Any code other than RESULT_OK, such as RESULT_CANCELED (0), builds the
                    // message from the code, the returned intent and the result, and then logs
                    // that same text.
                    state.value =
                        "Failed to unsubscribe from google: " + result.resultCode +
                                " " +
                                result.data +
                                " " +
                                result;
                    env.log(state.value as String)
                }
            } else {
                state as MutableState<Any?>
                state.value = "";
                if (result.resultCode == Activity.RESULT_OK) {
                    val task: Task<GoogleSignInAccount> =
                        GoogleSignIn.getSignedInAccountFromIntent(result.data);
                    try {
                        val account = task.getResult(ApiException::class.java);
                        owner as GoogleScreenModel
                        owner.setGoogleAccount(account);
                        owner.watchEvents(argument as Context, account)
                    } catch (exception: Exception) {
                        state.value = "subscribe error: " + exception.localizedMessage;
                        env.log("subscribe error: " + exception)
                    }
                } else {
                    state.value =
                        "Failed to subscribe to google: " + result.resultCode +
                                " " +
                                result.data +
                                " " +
                                result;
                    env.log(state.value as String)
                }
            }
        } else {
            state as MutableState<Any?>
            state.value = "";
            if (result.resultCode == Activity.RESULT_OK) {
                val task: Task<GoogleSignInAccount> =
                    GoogleSignIn.getSignedInAccountFromIntent(result.data);
                try {
                    val account = task.getResult(ApiException::class.java);
                    owner as GoogleScreenModel
                    owner.setGoogleAccount(account);
                    owner.renewWatch(argument as Context, account)
                } catch (exception: Exception) {
                    state.value = "renew subscribe error: " + exception.localizedMessage;
                    env.log("renew subscribe error: " + exception)
                }
            } else {
                state.value =
                    "Failed to renew subscription to google: " + result.resultCode +
                            " " +
                            result.data +
                            " " +
                            result;
                env.log(state.value as String)
            }
        }
    }
}
