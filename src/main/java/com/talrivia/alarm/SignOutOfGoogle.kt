/*
 * Calls signOut on the Google client and then on the model, then runs onSignedOut without waiting
 * for the client's returned task.
 */
package com.talrivia.alarm

import com.talrivia.a2g.models.GoogleScreenModel
import com.google.android.gms.auth.api.signin.GoogleSignInClient

fun SignOutOfGoogle(signInClient: GoogleSignInClient, model: GoogleScreenModel, onSignedOut: () -> Unit) {
  signInClient.signOut()
  model.signOut()
  onSignedOut()
}
