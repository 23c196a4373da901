// Stand-in for MSAL's PublicClientApplication (Microsoft's sign-in service can't be reached here).
// It signs in one account, the one named by the system property a2g.account, without any UI; the
// signed-in account is kept in the app's SharedPreferences as MSAL keeps its token cache. Tokens
// are "ms-token-<account>", which the replacement Graph server (stubs/servers) accepts. Callbacks
// are delivered on the main thread, as MSAL does.
package com.microsoft.identity.client

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.microsoft.identity.client.exception.MsalException

class PublicClientApplication private constructor(private val ctx: Context) :
    ISingleAccountPublicClientApplication {

    private class Account(override val username: String) : IAccount

    private class Result(override val account: IAccount) : IAuthenticationResult {
        override val accessToken = "ms-token-" + account.username
    }

    private val prefs = ctx.getSharedPreferences("msal_standin", Context.MODE_PRIVATE)

    private fun current(): IAccount? = prefs.getString("account", null)?.let { Account(it) }

    override fun getCurrentAccountAsync(callback: ISingleAccountPublicClientApplication.CurrentAccountCallback) {
        val account = current()
        post { callback.onAccountLoaded(account) }
    }

    override fun signIn(activity: Activity, loginHint: String?, scopes: Array<String>, callback: AuthenticationCallback) {
        val name = System.getProperty("a2g.account") ?: "user@example.com"
        if (current() != null) {
            post { callback.onError(MsalException("An account is already signed in.")) }
            return
        }
        prefs.edit().putString("account", name).commit()
        post { callback.onSuccess(Result(Account(name))) }
    }

    override fun acquireTokenSilentAsync(acquireTokenSilentParameters: AcquireTokenSilentParameters) {
        val account = current()
        val callback = acquireTokenSilentParameters.callback ?: return
        post {
            if (account == null || account.username != acquireTokenSilentParameters.account?.username)
                callback.onError(MsalException("No signed-in account for a silent token."))
            else callback.onSuccess(Result(account))
        }
    }

    override fun signOut(): Boolean {
        if (current() == null) throw MsalException("No signed-in account.")
        return prefs.edit().remove("account").commit()
    }

    companion object {
        private fun post(block: () -> Unit) {
            Handler(Looper.getMainLooper()).post(block)
        }

        @JvmStatic
        fun createSingleAccountPublicClientApplication(
            context: Context,
            configFileResourceId: Int,
            listener: IPublicClientApplication.ISingleAccountApplicationCreatedListener,
        ) {
            try {
                // The configuration must be there, as MSAL reads it; its contents are not used.
                context.resources.openRawResource(configFileResourceId).close()
                val app = PublicClientApplication(context.applicationContext)
                post { listener.onCreated(app) }
            } catch (e: Exception) {
                post { listener.onError(MsalException("Error reading configuration: $e")) }
            }
        }
    }
}
