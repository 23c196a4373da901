/*
 * kotlinx-serializable account data: a guid plus two calendar watch ids and their expiry strings.
 */
package com.talrivia.a2g.models

import kotlinx.serialization.Serializable

@Serializable
data class AccountGetResp(
    val guid: String,
    val googleCalendarWatchId: String,
    val googleCalendarWatchExp: String,
    val msCalendarWatchId: String,
    val msCalendarWatchExp: String,
)
