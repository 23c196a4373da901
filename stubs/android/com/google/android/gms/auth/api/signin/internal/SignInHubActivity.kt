// Stand-in for Google Sign-In's sign-in screen (play-services-auth): signs in the account named by
// the system property a2g.account at once and returns it; with no such account it is cancelled.
package com.google.android.gms.auth.api.signin.internal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.auth.api.signin.GoogleSignIn

class SignInHubActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val email = System.getProperty("a2g.account") ?: ""
        if (email.isEmpty()) {
            setResult(RESULT_CANCELED)
        } else {
            getSharedPreferences(GoogleSignIn.PREFS, Context.MODE_PRIVATE).edit().putString("email", email).apply()
            setResult(RESULT_OK, Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, email))
        }
        finish()
    }
}
