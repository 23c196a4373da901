/*
 * PATCH body for renewSubscription, carrying only the new expiration time.
 */
package com.talrivia.a2g.models

data class MsRenewSubscriptionRequest(
    val expirationDateTime: String
)
