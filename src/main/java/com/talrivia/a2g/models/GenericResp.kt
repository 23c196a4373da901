/*
 * Serializable pair of an integer code and a message string, both required.
 */
package com.talrivia.a2g.models

import kotlinx.serialization.Serializable

@Serializable
data class GenericResp(
    val code: Int,
    val message: String
)
