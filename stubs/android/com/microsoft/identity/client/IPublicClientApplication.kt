// Stand-ins for MSAL's IPublicClientApplication and ISingleAccountPublicClientApplication: only the
// members the app calls.
package com.microsoft.identity.client

import android.app.Activity
import com.microsoft.identity.client.exception.MsalException

interface IPublicClientApplication {
    interface ISingleAccountApplicationCreatedListener {
        fun onCreated(application: ISingleAccountPublicClientApplication)
        fun onError(exception: MsalException)
    }
}

interface ISingleAccountPublicClientApplication : IPublicClientApplication {
    interface CurrentAccountCallback {
        fun onAccountLoaded(activeAccount: IAccount?)
        /**
         * Never called by PublicClientApplication here, which only uses onAccountLoaded; MSAL
         * calls it when the signed-in account changed.
         */
        fun onAccountChanged(priorAccount: IAccount?, currentAccount: IAccount?)
        fun onError(exception: MsalException)
    }

    fun getCurrentAccountAsync(callback: CurrentAccountCallback)
    fun signIn(activity: Activity, loginHint: String?, scopes: Array<String>, callback: AuthenticationCallback)
    fun acquireTokenSilentAsync(acquireTokenSilentParameters: AcquireTokenSilentParameters)
    fun signOut(): Boolean
}
