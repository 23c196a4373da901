/*
 * Retrofit interface for Microsoft Graph calendar events and change-notification subscriptions.
 * Each method returns a Call that has not yet run, and the caller supplies the full Authorization
 * header value on every request.
 */
package com.talrivia.a2g.models

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MicrosoftGraphApi {
    /**
     * The dollar signs are escaped so the query keys are literally $filter and $orderby, and
     * events are ordered by start time by default.
     */
    @GET("v1.0/me/calendar/events")
    fun getCalendarEvents(
        @Header("Authorization") authorization: String,
        @Query("\$filter") filter: String,
        @Query("\$orderby") orderBy: String = "start/dateTime"
    ): Call<MsEventsResponse>
    @POST("v1.0/subscriptions")
    fun createSubscription(
        @Header("Authorization") token: String,
        @Header("Content-Type") contentType: String = "application/json",
        @Body request: MsSubscriptionRequest
    ): Call<MsSubscriptionResponse>

    @PATCH("v1.0/subscriptions/{id}")
    fun renewSubscription(
        @Header("Authorization") token: String,
        @Path("id") subscriptionId: String,
        @Body request: MsRenewSubscriptionRequest
    ): Call<MsSubscriptionResponse>

    /**
     * Returns Call<Void> because no response body is read.
     */
    @DELETE("v1.0/subscriptions/{id}")
    fun deleteSubscription(
        @Header("Authorization") token: String,
        @Path("id") subscriptionId: String
    ): Call<Void>
}
