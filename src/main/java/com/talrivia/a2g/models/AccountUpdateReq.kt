/*
 * Kotlinx-serializable holder of one string key and its string value.
 */
package com.talrivia.a2g.models

import kotlinx.serialization.Serializable

@Serializable
data class AccountUpdateReq(
    val key: String,
    val value: String,
)
