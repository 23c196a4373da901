// Stand-in for Google Sign-In's GoogleSignIn (play-services-auth): Google's sign-in service can't be
// reached here. The sign-in screen (internal/SignInHubActivity) signs in the one account named by the
// system property a2g.account and returns it in its result intent.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {
    const val EXTRA_ACCOUNT = "googleSignInAccount"
    internal const val PREFS = "google_sign_in"

    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient =
        GoogleSignInClient(context.applicationContext, options)

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val email = data?.getStringExtra(EXTRA_ACCOUNT)
        return if (email.isNullOrEmpty())
            Tasks.forException(ApiException(Status(CommonStatusCodes.SIGN_IN_REQUIRED)))
        else
            Tasks.forResult(GoogleSignInAccount(email))
    }
}
