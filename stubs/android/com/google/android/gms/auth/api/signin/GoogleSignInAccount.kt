// Stand-in for Google Sign-In's GoogleSignInAccount (play-services-auth): Google's sign-in service
// can't be reached here. Holds the one account the stand-in sign-in signs in.
package com.google.android.gms.auth.api.signin

import android.accounts.Account

class GoogleSignInAccount internal constructor(val email: String?) {
    val account: Account?
        get() = email?.let { Account(it, "com.google") }
}
