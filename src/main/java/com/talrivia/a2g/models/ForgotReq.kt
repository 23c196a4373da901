/*
 * Serializable class wrapping one required email string for encoding or decoding.
 */
package com.talrivia.a2g.models

import kotlinx.serialization.Serializable

@Serializable
data class ForgotReq(
    val email: String
)
