// Stand-in for MSAL's AcquireTokenSilentParameters and its Builder: only the builder steps the app
// calls.
package com.microsoft.identity.client

/**
 * Carries a silent-token request; PublicClientApplication here reads only account and callback,
 * while MSAL also uses the scopes.
 */
class AcquireTokenSilentParameters private constructor(
    val scopes: List<String>,
    val account: IAccount?,
    val forceRefresh: Boolean,
    val callback: SilentAuthenticationCallback?,
    val authority: String,
) {
    class Builder {
        private var scopes: List<String> = emptyList()
        private var account: IAccount? = null
        private var forceRefresh = false
        private var callback: SilentAuthenticationCallback? = null
        private var authority = ""

        fun withScopes(scopes: List<String>) = apply { this.scopes = scopes }
        fun forAccount(account: IAccount) = apply { this.account = account }
        fun forceRefresh(forceRefresh: Boolean) = apply { this.forceRefresh = forceRefresh }
        fun withCallback(callback: SilentAuthenticationCallback) = apply { this.callback = callback }
        fun fromAuthority(authority: String) = apply { this.authority = authority }
        fun build() = AcquireTokenSilentParameters(scopes, account, forceRefresh, callback, authority)
    }
}
