// Stand-in for Google Sign-In's GoogleSignInClient (play-services-auth): the sign-in intent opens the
// stand-in sign-in screen; the signed-in account is kept in the app's shared preferences until signOut.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GoogleSignInClient internal constructor(private val context: Context, val options: GoogleSignInOptions) {
    val signInIntent: Intent
        get() = Intent(context, SignInHubActivity::class.java)

    fun silentSignIn(): Task<GoogleSignInAccount?> {
        val email = context.getSharedPreferences(GoogleSignIn.PREFS, Context.MODE_PRIVATE).getString("email", "")
        return if (email.isNullOrEmpty())
            Tasks.forException(ApiException(Status(CommonStatusCodes.SIGN_IN_REQUIRED)))
        else
            Tasks.forResult(GoogleSignInAccount(email))
    }

    fun signOut(): Task<Void> {
        context.getSharedPreferences(GoogleSignIn.PREFS, Context.MODE_PRIVATE).edit().remove("email").apply()
        return Tasks.forResult(null)
    }
}
