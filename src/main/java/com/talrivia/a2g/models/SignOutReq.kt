/*
 * Serializable request body carrying the Google and Microsoft calendar watch ids with their expiry
 * strings.
 */
package com.talrivia.a2g.models

import kotlinx.serialization.Serializable

@Serializable
data class SignOutReq(
    val googleCalendarWatchId: String,
    val googleCalendarWatchExp: String,
    val msCalendarWatchId: String,
    val msCalendarWatchExp: String
)
