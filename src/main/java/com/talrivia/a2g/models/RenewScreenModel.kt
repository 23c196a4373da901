/*
 * Renews the app's calendar change subscriptions for Outlook, through Microsoft Graph, and for
 * Google Calendar once a stored subscription has no stored expiry or expires within one day. Both
 * public suspend functions read a watch id and expiry through db and return early when there is no
 * id or the expiry is further away. The Google path runs in sequence: silent sign-in, a new
 * web-hook channel, then storing the new ids and expiry. The Microsoft path is a callback chain:
 * client creation leads to onMsClientAppCreated, then silent token acquisition, then doMsRenew,
 * whose Retrofit callback stores the result. Most failure branches show a user message and write a
 * db.info entry instead of throwing.
 */
package com.talrivia.a2g.models

import android.content.Context

import com.talrivia.alarm.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.googleapis.javanet.GoogleNetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.calendar.Calendar
import com.google.api.services.calendar.model.Channel
import com.microsoft.identity.client.AcquireTokenSilentParameters
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalException

import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.UUID

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RenewScreenModel {
    /**
     * Shown by every Microsoft failure branch, including those inside the MSAL and Retrofit
     * callbacks.
     */
    internal val failMsg = "Failed to auto renew MS calendar subscription. Please renew manually."

    /**
     * Renew the Microsoft Graph subscription by calling the Renew Subscription endpoint.
     */
    private fun doMsRenew(
        ctx: Context,
        bgRenewedWatchId: String,
        authenticationResult: IAuthenticationResult,
    ) {
        // Asks for an expiry three days from now in UTC, so toString gives an ISO-8601 value
        // ending in Z. Renewal only starts within one day of expiry, so if Graph grants this
        // value, the next renewal falls due about two days later.
        val newExpirationDateTime =
            ZonedDateTime.now()
                .plusDays(3)
                .withZoneSameInstant(ZoneOffset.UTC)
                .toString()

        val request =
            MsRenewSubscriptionRequest(
                newExpirationDateTime,
            )

        // A new Retrofit instance is built on each renewal. The a2g.graphUrl system property can
        // override the base URL; otherwise the public Graph endpoint is used.
        val outlookRetrofit =
            Retrofit
                .Builder()
                .baseUrl(System.getProperty("a2g.graphUrl", "https://graph.microsoft.com/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()

        val outlookApi = outlookRetrofit.create(MicrosoftGraphApi::class.java)

        val accessToken = authenticationResult.accessToken
        // The access token is sent as a Bearer authorization header, and the stored watch id
        // selects the subscription. enqueue returns at once, so this method ends before either
        // callback runs.
        outlookApi.renewSubscription("Bearer $accessToken", bgRenewedWatchId, request).enqueue(
            object : Callback<MsSubscriptionResponse> {
                override fun onResponse(
                    call: Call<MsSubscriptionResponse>,
                    response: Response<MsSubscriptionResponse>,
                ) {
                    if (response.isSuccessful) {
                        val subscriptionResponse = response.body()
                        // A successful response with no body leaves the stored id and expiry
                        // unchanged and shows no message.
                        if (subscriptionResponse != null) {
                            runBlocking {
                                // Stores the id and expiry that Graph returns, not the requested
                                // ones. renewMsSubscription later reads msCalendarWatchExp with
                                // ZonedDateTime.parse, so the value must be an offset date-time
                                // string.
                                db.set(
                                    ctx,
                                    "msCalendarWatchId",
                                    subscriptionResponse.id,
                                )
                                db.set(
                                    ctx,
                                    "msCalendarWatchExp",
                                    subscriptionResponse.expirationDateTime,
                                )
                                notifier.showAppMessage(
                                    ctx,
                                    "Outlook calendar subscription renewed to " +
                                        subscriptionResponse.expirationDateTime,
                                )
                            }
                        }
                    } else {
                        // Any non-2xx status ends up here, and the error body text is added to the
                        // log entry.
                        runBlocking {
                            notifier.showAppMessage(
                                ctx,
                                RenewScreenModel.failMsg,
                            )
                            db.info(
                                ctx,
                                "Renewal Error: ${response.errorBody()?.string()}",
                            )
                        }
                    }
                }

                // Called when no HTTP response was obtained, for example on a network error. The
                // throwable's message is logged.
                override fun onFailure(
                    call: Call<MsSubscriptionResponse>,
                    t: Throwable,
                ) {
                    runBlocking {
                        notifier.showAppMessage(
                            ctx,
                            failMsg,
                        )
                        db.info(ctx, "Failed to renew subscription: ${t.message}")
                    }
                }
            },
        )
    }

    /**
     * Second step of the Microsoft chain: finds the single signed-in account on the new MSAL
     * client and, if there is one, silently gets a token for doMsRenew. The user is never
     * prompted, and every path except a successful token ends in failMsg plus a log entry.
     */
    private fun onMsClientAppCreated(
        ctx: Context,
        bgRenewedWatchId: String,
        application: ISingleAccountPublicClientApplication,
    ) {
        application.getCurrentAccountAsync(
            object : ISingleAccountPublicClientApplication.CurrentAccountCallback {
                override fun onAccountLoaded(activeAccount: IAccount?) {
                    if (activeAccount != null) {
                        // forceRefresh(false) lets MSAL return a cached token while it is still
                        // valid and refresh it without UI otherwise. Only user-profile and
                        // calendar read scopes are requested, against the common authority.
                        application.acquireTokenSilentAsync(
                            AcquireTokenSilentParameters
                                .Builder()
                                .withScopes(arrayOf("User.Read", "Calendars.Read").toMutableList())
                                .forAccount(activeAccount)
                                .forceRefresh(false)
                                .withCallback(
                                    object : SilentAuthenticationCallback {
                                        override fun onSuccess(authenticationResult: IAuthenticationResult) {
                                            doMsRenew(ctx, bgRenewedWatchId, authenticationResult)
                                        }

                                        override fun onError(exception: MsalException) {
                                            runBlocking {
                                                notifier.showAppMessage(
                                                    ctx,
                                                    RenewScreenModel.failMsg,
                                                )
                                                db.info(
                                                    ctx,
                                                    "Authentication refresh failed: ${exception.message}",
                                                )
                                            }
                                        }
                                    },
                                ).fromAuthority(
                                    "https://login.microsoftonline.com/common",
                                ).build(),
                        )
                    } else {
                        // User not signed in
                        runBlocking {
                            notifier.showAppMessage(
                                ctx,
                                RenewScreenModel.failMsg,
                            )
                            db.info(
                                ctx,
                                "Failed to sign in and renew MS subscription",
                            )
                        }
                    }
                }

                // A change of signed-in account is treated as a failure, and no renewal is
                // attempted.
                override fun onAccountChanged(
                    priorAccount: IAccount?,
                    currentAccount: IAccount?,
                ) {
                    runBlocking {
                        notifier.showAppMessage(
                            ctx,
                            RenewScreenModel.failMsg,
                        )

                        db.info(ctx, "account changed")
                    }
                }

                override fun onError(exception: MsalException) {
                    runBlocking {
                        notifier.showAppMessage(
                            ctx,
                            RenewScreenModel.failMsg,
                        )
                        db.info(
                            ctx,
                            "Authentication failed: ${exception.message}",
                        )
                    }
                }
            },
        )
    }

    /**
     * Google counterpart of failMsg. Only the catch block of renewGoogleSubscription shows it.
     */
    private const val failMsgGoogle =
        "Failed to auto renew Google calendar subscription. Please renew manually."

    suspend fun renewGoogleSubscription(ctx: Context) {
        try {
            val googleCalendarWatchId =
                db.get(ctx, "googleCalendarWatchId") ?: ""
            val googleCalendarWatchExp =
                db.get(ctx, "googleCalendarWatchExp") ?: ""
            // A missing id is treated like an empty one: there is no subscription, so the method
            // returns with no message.
            if (googleCalendarWatchId == "") {
                // no event subscription id stored in account,
                return
            }
            // An empty expiry skips this check and forces renewal. Example: an expiry 36 hours
            // away is after now plus 24 hours, so the method returns; one 12 hours away falls
            // through and renews. A malformed stored value makes parse throw into the catch block.
            if (googleCalendarWatchExp != "") {
                val expDt = ZonedDateTime.parse(googleCalendarWatchExp)
                if (expDt.isAfter(ZonedDateTime.now().plusDays(1))) {
                    return
                }
            }

            val userEmail =
                env.getFromToken(db.get(ctx, "accessToken").toString(), "id")
            val userGuid = db.get(ctx, "userGuid") ?: ""

            // Both the id claim from the stored token and the stored user GUID are needed, because
            // the GUID becomes the channel token below. If either is empty, the user is told to
            // sign in and no Google call is made.
            if (userEmail == "" || userGuid == "") {
                val logMsg =
                    "Google calendar renewal failed due to missing user info. Please sign into the app to renew."

                notifier.showAppMessage(
                    ctx,
                    logMsg,
                )

                db.info(ctx, logMsg)
                return
            }

            db.log(
                ctx,
                0,
                0L,
                LOG_INFO,
                "renewing google subscription",
            )
            // silently sign in
            val gso =
                GoogleSignInOptions
                    .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build()
            val client = GoogleSignIn.getClient(ctx, gso)

            val silentSignInTask: Task<GoogleSignInAccount?> = client.silentSignIn()

            // await suspends until the silent sign-in task finishes. If the task fails, await
            // throws and the catch block reports failMsgGoogle.
            val account = silentSignInTask.await()

            // This return shows no message and writes no log entry.
            if (account == null) {
                // User isn't signed in, can't renew
                return
            }

            // The credential grants only read-only access to calendar events for the silently
            // signed-in account.
            val credential =
                GoogleAccountCredential
                    .usingOAuth2(ctx, listOf("https://www.googleapis.com/auth/calendar.events.readonly"))
                    .setSelectedAccount(account.account)
            // The a2g.calendarUrl system property can override the root URL; otherwise the library
            // default is used.
            val calendarService = Calendar.Builder(
                GoogleNetHttpTransport.newTrustedTransport(),
                GsonFactory.getDefaultInstance(),
                credential
            )
                .setRootUrl(System.getProperty("a2g.calendarUrl") ?: Calendar.DEFAULT_ROOT_URL)
                .setApplicationName("Alarm 2G")
                .build()

            // A new random channel id is made on every renewal and saved at the end, so the stored
            // channel id matches the most recent successful watch.
            val channelId = UUID.randomUUID().toString()

            // 30 days from now
            val webhookExpiryMills = env.nowMills() + 2592000000L

            // Google Calendar echoes the channel token in each push notification it sends to the
            // web-hook address.
            val channel =
                Channel()
                    .setId(channelId)
                    .setType("web_hook")
                    .setAddress("${env.serverUrl}/api/googleEvents")
                    .setToken(
                        userGuid,
                    ) // Use the GUID instead of email
                    .setExpiration(webhookExpiryMills)

            // execute blocks the current coroutine's thread until Google replies. An error
            // response or I/O failure throws into the catch block before any new value is stored.
            val watchResponse =
                calendarService
                    .events()
                    .watch("primary", channel)
                    .execute()

            // The resource id from the response, not the channel id, is kept under
            // googleCalendarWatchId; the channel id is saved separately below.
            db.set(ctx, "googleCalendarWatchId", watchResponse.resourceId)

            // Uses the expiration requested on the channel, not one read from the response,
            // converted from milliseconds to seconds: 1,700,000,000,000 ms becomes 1,700,000,000
            // s.
            val expiryTs = channel.expiration / 1000

            // On the next call, this string is read back and passed to ZonedDateTime.parse, so its
            // format must be accepted there.
            val expiryTimeStamp = env.tsToTimeStampTz(expiryTs)

            db.set(ctx, "googleCalendarWatchExp", expiryTimeStamp)
            db.set(ctx, "googleCalendarChannelId", channelId)
            notifier.showAppMessage(
                ctx,
                "Google calendar subscription renewed to " +
                    expiryTimeStamp,
            )
        } catch (e: Exception) {
            // Any exception from storage reads, parsing, sign-in or the watch call ends here: the
            // user sees failMsgGoogle and the message is logged.
            notifier.showAppMessage(
                ctx,
                RenewScreenModel.failMsgGoogle,
            )
            db.info(
                ctx,
                "Error renewing google calendar subscription: ${e.localizedMessage}",
            )
        }
    }

    /**
     * Entry point for Microsoft renewal. It makes the same id and expiry checks as the Google
     * path, then starts the MSAL callback chain and returns without waiting for it. Failures
     * inside the callbacks are reported by the callbacks, not by this try block.
     */
    suspend fun renewMsSubscription(ctx: Context) {
        try {
            // MSAL reads its configuration from this raw resource when the client is created
            // below.
            val configResId = R.raw.auth_config_pd
            val msCalendarWatchId = db.get(ctx, "msCalendarWatchId") ?: ""
            val msCalendarWatchExp = db.get(ctx, "msCalendarWatchExp") ?: ""
            if (msCalendarWatchId == "") {
                // no event subscription id stored in account,
                return
            }
            if (msCalendarWatchExp != "") {
                val expDt = ZonedDateTime.parse(msCalendarWatchExp)
                if (expDt.isAfter(ZonedDateTime.now().plusDays(1))) {
                    // subscription expires more than 1 day from now,
                    // no need to renew yet
                    return
                }
            }

            db.log(
                ctx,
                0,
                0L,
                LOG_INFO,
                "renewing ms subscription",
            )
            // Client creation is asynchronous. onCreated passes the stored watch id on to
            // onMsClientAppCreated, and onError reports the failure like the other Microsoft
            // branches.
            PublicClientApplication.createSingleAccountPublicClientApplication(
                ctx,
                configResId,
                object : IPublicClientApplication.ISingleAccountApplicationCreatedListener {
                    override fun onCreated(application: ISingleAccountPublicClientApplication) {
                        onMsClientAppCreated(
                            ctx,
                            msCalendarWatchId,
                            application,
                        )
                    }

                    override fun onError(exception: MsalException) {
                        runBlocking {
                            notifier.showAppMessage(
                                ctx,
                                RenewScreenModel.failMsg,
                            )
                            db.info(
                                ctx,
                                "Error creating outlook client $exception",
                            )
                        }
                    }
                },
            )
        } catch (e: Exception) {
            // Reached only for exceptions thrown before or while starting client creation, such as
            // an unparsable stored expiry.
            notifier.showAppMessage(
                ctx,
                RenewScreenModel.failMsg,
            )
            db.info(
                ctx,
                "Error renewing MS calendar subscription: ${e.localizedMessage}",
            )
        }
    }
}
