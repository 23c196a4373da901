/*
 * POST body for createSubscription, with every field sent as a plain string.
 */
package com.talrivia.a2g.models

data class MsSubscriptionRequest(
    val changeType: String,
    val notificationUrl: String,
    val resource: String,
    val expirationDateTime: String,
    val clientState: String
)
