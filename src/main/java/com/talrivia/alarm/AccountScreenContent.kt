/*
 * Composes the account screen from a state snapshot and the holder's callbacks. Every button hands
 * its work to a small action object built from the view model, the context, the state or the
 * password holder. The password is kept in a MutableState passed in by the caller, not in the
 * screen state, so it goes to the sign-in and sign-up actions along with screenState. The delete
 * confirmation is drawn beneath the column whenever showDeleteAccountDialog is true.
 */
package com.talrivia.alarm

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.talrivia.a2g.models.AccountScreenModel
import com.talrivia.a2g.models.AccountScreenState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Account screen body. Signed in (a token in the state): the account, sign out and delete. Signed
 * out, by mode: 1 sign in, 2 sign up, 3 forgot password (AccountModeAction switches, the back
 * button returns to 1).
 */
class AccountScreenContent(
    private val viewModel: AccountScreenModel,
    private val menuOpen: MutableState<Boolean>,
    private val screenState: State<AccountScreenState>,
    private val focusManager: FocusManager,
    private val navigator: DestinationsNavigator,
    private val password: MutableState<String>,
    private val openDeleteDialog: () -> Unit,
    private val showDeleteAccountDialog: MutableState<Boolean>,
    private val context: Context
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // The state is read once per composition, so every branch below sees the same snapshot.
        val state = screenState.value
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The loading bar, the error and the message are independent of each other, so any mix
            // of them can show at once above the form.
            if (state.isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
            if (state.error.isNotEmpty()) Text(state.error, color = MaterialTheme.colorScheme.error)
            if (state.message.isNotEmpty()) Text(state.message)
            // A non-empty access token is what counts as signed in. Sign-out passes action code 1
            // to AccountActionLambda.
            if (state.accessToken.isNotEmpty()) {
                Text("Signed in as ${state.email}")
                Button(onClick = AccountActionLambda(viewModel, context, 1)) { Text("Sign Out") }
                OutlinedButton(onClick = openDeleteDialog) { Text("Delete Account") }
            } else {
                OutlinedTextField(
                    value = state.email,
                    onValueChange = EmailUpdateHandler(viewModel, 0),
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("E-mail") },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
                )
                // Mode 3 shows no password field, and the reset action takes no password.
                if (state.mode != 3) {
                    // In sign-up mode, Done only clears focus. In any other mode that shows this
                    // field, Done runs SignInKeyboardAction with the same four arguments that the
                    // Sign In button's AccountSignInAction gets.
                    OutlinedTextField(
                        value = password.value,
                        onValueChange = { password.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Password") },
                        singleLine = true,
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                        keyboardActions = if (state.mode == 2) KeyboardActions(onDone = { focusManager.clearFocus() })
                            else KeyboardActions(onDone = SignInKeyboardAction(viewModel, context, screenState, password))
                    )
                }
                // Any mode other than 2 or 3, including 1, falls through to the sign-in buttons.
                // The two TextButtons pass 0 and 1 to AccountModeAction to switch modes.
                when (state.mode) {
                    2 -> Button(onClick = AccountScreenActionLambda(password, screenState, viewModel)) { Text("Sign Up") }
                    3 -> Button(onClick = AccountActionLambda(viewModel, screenState, 0)) { Text("Reset Password") }
                    else -> {
                        Button(onClick = AccountSignInAction(viewModel, context, screenState, password)) { Text("Sign In") }
                        TextButton(onClick = AccountModeAction(viewModel, 0)) { Text("Create an account") }
                        TextButton(onClick = AccountModeAction(viewModel, 1)) { Text("Forgot password?") }
                    }
                }
            }
            // This button shows whether or not the user is signed in. Action code 2 takes an
            // address string, where the other AccountActionLambda calls take the view model or the
            // state.
            TextButton(onClick = AccountActionLambda("support@vendor.example", context, 2)) { Text("E-mail Support") }
        }
        // The close callback and the secondary callback both only clear showDeleteAccountDialog,
        // which hides the dialog. The flags value is 0.
        if (showDeleteAccountDialog.value) {
            AccountDialogContent(viewModel, { showDeleteAccountDialog.value = false }, { showDeleteAccountDialog.value = false }, 0).invoke()
        }
    }
}
