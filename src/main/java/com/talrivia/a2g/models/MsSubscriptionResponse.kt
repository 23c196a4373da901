/*
 * Holds a Graph subscription's id, watched resource and expiry timestamp text.
 */
package com.talrivia.a2g.models

data class MsSubscriptionResponse(val id: String, val resource: String, val expirationDateTime: String)
