/*
 * Sign-in request that kotlinx.serialization can encode, bundling email, pwd, a push token and an
 * os string.
 */
package com.talrivia.a2g.models

import kotlinx.serialization.Serializable

@Serializable
data class SignInReq(
    val email: String,
    val pwd: String,
    val pushToken: String,
    val os: String
)
