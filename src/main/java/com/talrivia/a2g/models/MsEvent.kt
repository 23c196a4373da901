/*
 * One Graph calendar event with its id, subject, start and end.
 */
package com.talrivia.a2g.models

data class MsEvent(
    val id: String,
    val subject: String,
    val start: MsEventDateTime,
    val end: MsEventDateTime
)
