/*
 * Packs two unrelated click handlers into one no-argument function object, chosen by a mode number
 * that only the secondary constructors set, since the primary constructor is private. The untyped
 * target and accountState fields are cast back in invoke to the types each constructor stored in
 * them. Mode 0 reads the email and password at the moment of the click and calls signIn. Any other
 * mode rebuilds a LogPurgeAndLoad from the stored states and runs it.
 */
package com.talrivia.alarm

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.talrivia.a2g.models.AccountScreenModel
import com.talrivia.a2g.models.AccountScreenState
import kotlinx.coroutines.runBlocking

/**
 * Action for signing in to an account (mode 0); mode 1 runs [LogPurgeAndLoad] blocking.
 */
class AccountSignInAction private constructor(
    private val mode: Int,
    private val context: Context,
    private val passwordState: MutableState<String>,
    private val target: Any,
    private val accountState: Any
    ) : () -> Unit {

    /**
     * Builds mode 1: loadingState is kept as target and errorState as accountState, and both are cast back
     * in invoke.
     */
    constructor(
        context: Context,
        logTextState: MutableState<String>,
        loadingState: MutableState<Boolean>,
        errorState: MutableState<String>
    ) : this(1, context, logTextState, loadingState, errorState)

    /**
     * Builds mode 0. The model is stored as target and the screen state as accountState, matching
     * the casts in invoke.
     */
    constructor(
        model: AccountScreenModel,
        context: Context,
        screenState: State<AccountScreenState>,
        passwordState: MutableState<String>
    ) : this(0, context, passwordState, model, screenState)

    override fun invoke() {
        when (this.mode) {
            0 -> {
                val accountScreenModel = this.target as AccountScreenModel
                // The email is read from the screen state on every call rather than captured at
                // construction, so edits made after this action was built are used.
                val email = (this.accountState as State<AccountScreenState>).value.email
                val password = this.passwordState.value
                accountScreenModel.signIn(this.context, email, password)
            }
            else -> {
                // runBlocking holds whichever thread called invoke until the LogPurgeAndLoad call
                // returns.
                runBlocking {
                    LogPurgeAndLoad(
                        this@AccountSignInAction.context,
                        this@AccountSignInAction.passwordState,
                        this@AccountSignInAction.target as MutableState<Boolean>,
                        this@AccountSignInAction.accountState as MutableState<String>
                    )()
                }
            }
        }
    }
}
