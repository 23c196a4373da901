/*
 * Sign-in reply carrying a status code, message, guid, and two calendar watch ids with expiry
 * strings.
 */
package com.talrivia.a2g.models

import kotlinx.serialization.Serializable

/**
 * No field is nullable or has a default, so decoding fails when any key is missing.
 */
@Serializable
data class SignInResp(
    val code: Int,
    val message : String,
    val guid: String,
    val googleCalendarWatchId : String,
    val googleCalendarWatchExp : String,
    val msCalendarWatchId : String,
    val msCalendarWatchExp : String,
)
