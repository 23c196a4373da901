/*
 * Serializable request body pairing a push token with an operating system name.
 */
package com.talrivia.a2g.models

import kotlinx.serialization.Serializable

@Serializable
data class PushTokenReq(val token: String,val os:String)
