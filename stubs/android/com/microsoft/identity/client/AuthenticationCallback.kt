// Stand-ins for MSAL's SilentAuthenticationCallback and AuthenticationCallback.
package com.microsoft.identity.client

import com.microsoft.identity.client.exception.MsalException

interface SilentAuthenticationCallback {
    fun onSuccess(authenticationResult: IAuthenticationResult)
    fun onError(exception: MsalException)
}

interface AuthenticationCallback : SilentAuthenticationCallback {
    /**
     * Never called here; MSAL calls it when the user cancels.
     */
    fun onCancel()
}
