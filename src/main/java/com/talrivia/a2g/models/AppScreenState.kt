/*
 * Immutable snapshot of screen settings; changes are made through copy.
 */
package com.talrivia.a2g.models

data class AppScreenState (
    val email: String = "",
    val accessToken: String = "",
    val termsAgreed: Boolean = true,
    val listView: Boolean = false,
    val listType: Int = 1,
    val daysPerPage: Int = 3,
)
