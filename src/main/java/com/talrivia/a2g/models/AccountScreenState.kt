/*
 * Immutable account screen state that mirrors AccountGetResp's watch fields; every property has a
 * default, so the no-argument constructor gives mode 1 and isLoading false.
 */
package com.talrivia.a2g.models

data class AccountScreenState(
    val error: String = "",
    val mode: Int = 1,
    val email: String = "",
    val accessToken: String = "",
    val message: String = "",
    val userGuid: String = "",
    val googleCalendarWatchId: String = "",
    val googleCalendarWatchExp: String = "",
    val msCalendarWatchId: String = "",
    val msCalendarWatchExp: String = "",
    val isLoading: Boolean = false
)
