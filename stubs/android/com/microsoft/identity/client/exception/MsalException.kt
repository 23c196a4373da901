// Stand-in for MSAL's com.microsoft.identity.client.exception.MsalException (the MSAL library
// can't reach Microsoft's sign-in service here). Only what the app calls: the message.
package com.microsoft.identity.client.exception

open class MsalException(message: String?) : Exception(message)
