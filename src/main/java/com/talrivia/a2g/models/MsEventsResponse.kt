/*
 * Maps the Graph response's value array onto the events list.
 */
package com.talrivia.a2g.models

import com.google.gson.annotations.SerializedName

data class MsEventsResponse(
    @SerializedName("value") val events: List<MsEvent>
)
