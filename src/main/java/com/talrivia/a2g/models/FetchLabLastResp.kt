/*
 * Serializable holder of three required strings: status, ts and value.
 */
package com.talrivia.a2g.models

import kotlinx.serialization.Serializable

@Serializable
data class FetchLabLastResp(
    val status: String,
    val ts: String,
    val value: String
)
