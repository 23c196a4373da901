/*
 * Waits for the screen model to finish initializing, then decides whether to launch the Google
 * sign-in intent.
 */
package com.talrivia.alarm

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.State
import com.talrivia.a2g.models.GoogleScreenModel
import com.talrivia.a2g.models.env
import com.google.android.gms.auth.api.signin.GoogleSignInClient

internal suspend fun GoogleSignInLaunchEffect(
    model: GoogleScreenModel,
    context: Context,
    launcher: ActivityResultLauncher<Intent>,
    client: GoogleSignInClient,
    token: State<String>,
    email: State<String>
) {
    model.init(context).join()
    // A notification origin is cleared so it is handled only once, and then a missing token alone
    // starts sign-in. Otherwise sign-in needs both a missing token and a stored email.
    if (env.messageSource == "notification") {
        env.messageSource = ""
        if (token.value.isEmpty()) {
            launcher.launch(client.signInIntent)
        }
    } else if (token.value.isEmpty() && email.value.isNotEmpty()) {
        launcher.launch(client.signInIntent)
    }
}
