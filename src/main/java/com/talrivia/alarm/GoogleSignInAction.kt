/*
 * Starts Google sign-in as a click handler. Each call launches the client's sign-in intent through
 * the given activity result launcher, and that launcher receives the outcome.
 */
package com.talrivia.alarm

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.google.android.gms.auth.api.signin.GoogleSignInClient

class GoogleSignInAction(
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val client: GoogleSignInClient,
    private val kind: Int,
) : () -> Unit {
    override fun invoke(): Unit {
        launcher.launch(client.signInIntent)
    }
}
