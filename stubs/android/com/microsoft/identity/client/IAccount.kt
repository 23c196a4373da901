// Stand-in for MSAL's IAccount: only the member the app reads.
package com.microsoft.identity.client

interface IAccount {
    val username: String
}
