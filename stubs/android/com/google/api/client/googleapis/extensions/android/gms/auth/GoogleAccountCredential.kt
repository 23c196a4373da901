// Stand-in for google-api-client-android's GoogleAccountCredential, which gets OAuth tokens from
// Google Play services (not reachable here). It signs each request of the Calendar client with a
// bearer token made from the selected account's name, as the replacement Calendar server expects.
package com.google.api.client.googleapis.extensions.android.gms.auth

import android.accounts.Account
import android.content.Context
import com.google.api.client.http.HttpRequest
import com.google.api.client.http.HttpRequestInitializer
import java.io.IOException

class GoogleAccountCredential(val context: Context, val scope: String) : HttpRequestInitializer {
    @set:JvmName("selectAccount")
    var selectedAccount: Account? = null

    fun setSelectedAccount(account: Account?): GoogleAccountCredential {
        selectedAccount = account
        return this
    }

    fun getToken(): String {
        val account = selectedAccount ?: throw IOException("no account selected")
        return "standin-${account.name}"
    }

    override fun initialize(request: HttpRequest) {
        request.headers.authorization = "Bearer ${getToken()}"
    }

    companion object {
        @JvmStatic
        fun usingOAuth2(context: Context, scopes: Collection<String>): GoogleAccountCredential =
            GoogleAccountCredential(context, "oauth2: " + scopes.joinToString(" "))
    }
}
