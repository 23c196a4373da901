package com.talrivia.a2g.models

import com.microsoft.identity.client.ISingleAccountPublicClientApplication

/**
 * Must be assigned before its first read, or access throws UninitializedPropertyAccessException.
 */
lateinit var pca: ISingleAccountPublicClientApplication
