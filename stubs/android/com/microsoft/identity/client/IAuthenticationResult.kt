// Stand-in for MSAL's IAuthenticationResult: only the members the app reads.
package com.microsoft.identity.client

interface IAuthenticationResult {
    val accessToken: String
    val account: IAccount
}
