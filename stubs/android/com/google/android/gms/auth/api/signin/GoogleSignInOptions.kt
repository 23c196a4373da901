// Stand-in for Google Sign-In's GoogleSignInOptions (play-services-auth): only the builder calls the
// app makes. The options are kept but change nothing in the stand-in sign-in.
package com.google.android.gms.auth.api.signin

import com.google.android.gms.common.api.Scope

class GoogleSignInOptions internal constructor(val scopes: List<Scope>) {
    class Builder(options: GoogleSignInOptions) {
        private val scopes = options.scopes.toMutableList()
        fun requestEmail(): Builder = this
        fun requestScopes(scope: Scope, vararg scopes: Scope): Builder {
            this.scopes.add(scope)
            this.scopes.addAll(scopes)
            return this
        }
        fun requestServerAuthCode(serverClientId: String): Builder = this
        fun build(): GoogleSignInOptions = GoogleSignInOptions(scopes)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(emptyList())
    }
}
