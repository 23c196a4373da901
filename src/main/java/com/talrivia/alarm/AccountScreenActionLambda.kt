/*
 * Runs one of several click actions chosen by the integer kind. The three constructor slots are
 * cast to different types in each branch, so a caller must pass objects that match the kind, or
 * invoke throws ClassCastException. The kinds cover leaving the screen, sign-up, account deletion,
 * sound preview, Google sign-in and sign-out, and the OutlookScreenModel token fetch.
 */
package com.talrivia.alarm

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.talrivia.a2g.models.AccountScreenModel
import com.talrivia.a2g.models.AccountScreenState
import com.talrivia.a2g.models.GoogleScreenModel
import com.talrivia.a2g.models.OutlookScreenModel
import com.talrivia.a2g.models.sounds
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.io.File
import kotlinx.coroutines.runBlocking

// Shared click handler: kind selects the action and how target, argument and stateOrCallback are read.
internal class AccountScreenActionLambda(
    private val target: Any,
    private val kind: Int,
    private val argument: Any,
    private val stateOrCallback: Any,
) : () -> Unit {
    /**
     * Fixes kind 1 and reorders the arguments: the model becomes the target and the password
     * becomes the argument, while the email is read from the state.
     */
    constructor(password: MutableState<String>, state: State<AccountScreenState>, model: AccountScreenModel) : this(model, 1, password, state)
    override fun invoke() {
        when (kind) {
            0 -> {
                val mode = (stateOrCallback as State<AccountScreenState>).value.mode
                // A mode above 1 steps back to mode 1 and stays on the screen, so mode 3 leads to
                // setMode(1). Only mode 1 or below pops the back stack.
                if (mode > 1) {
                    (target as AccountScreenModel).setMode(1)
                } else {
                    (argument as DestinationsNavigator).popBackStack()
                }
            }
            1 -> (target as AccountScreenModel).signUp((stateOrCallback as State<AccountScreenState>).value.email, (argument as MutableState<String>).value)
            2 -> {
                (target as AccountScreenModel).deleteAccount(argument as Context)
                (stateOrCallback as () -> Unit).invoke()
            }
            3 -> {
                val mutable = stateOrCallback as MutableState<String>
                val sound = target as LogDisplay
                mutable.value = sound.content
                val context = argument as Context
                // The file is resolved by the sound's name inside the app's external files
                // directory.
                val filePath = File(context.getExternalFilesDir(null), sound.content).absolutePath
                sounds.play(context, filePath, 80)
            }
            // The flag is cleared before the sign-in intent is launched.
            4 -> {
                (stateOrCallback as MutableState<Boolean>).value = false
                (target as ManagedActivityResultLauncher<Intent, *>).launch((argument as GoogleSignInClient).signInIntent)
            }
            // runBlocking holds the calling thread until the sign-out block finishes.
            5 -> runBlocking { SignOutOfGoogle(target as GoogleSignInClient, argument as GoogleScreenModel, stateOrCallback as () -> Unit) }
            // Unlike the other token path, this one calls getTokenAndDo directly and then clears
            // the flag.
            6 -> {
                (target as OutlookScreenModel).getTokenAndDo(argument as Context, 1)
                (stateOrCallback as MutableState<Boolean>).value = false
            }
            else -> runBlocking(block = TokenFetchLambda(target as OutlookScreenModel, argument as Context, stateOrCallback as () -> Unit))
        }
    }
}
