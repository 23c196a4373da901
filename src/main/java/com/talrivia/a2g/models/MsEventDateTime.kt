/*
 * An event time as a date-time string plus its time-zone name.
 */
package com.talrivia.a2g.models

data class MsEventDateTime(
    val dateTime: String,
    val timeZone: String
)
