/*
 * Serializable request body pairing an email with a password string.
 */
package com.talrivia.a2g.models

import kotlinx.serialization.Serializable

@Serializable
data class SignUpReq(val email: String, val pwd: String)
