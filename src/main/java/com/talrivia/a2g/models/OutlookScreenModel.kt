/*
 * Drives an Outlook calendar screen: it signs the user in through MSAL, reads upcoming calendar
 * events from Microsoft Graph, and creates, renews or deletes a Graph change subscription whose id
 * and expiry are mirrored in the local db and the app's own account backend. init must run first;
 * it builds the shared pca client, then loads the backend token, stored subscription and future
 * alarms, and may start a fetch. Graph actions are reached through getTokenAndDo, which obtains a
 * Microsoft token and passes it to gotTokenDo, where a numeric code picks the action. Results
 * reach the UI only through the StateFlows, with isLoading and error updated from asynchronous
 * callbacks.
 */
package com.talrivia.a2g.models

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.talrivia.alarm.R
import com.talrivia.alarm.findActivity
import com.microsoft.identity.client.AcquireTokenSilentParameters
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalException

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Shared MSAL client, assigned only in init's onCreated callback; reading it before then throws
 * UninitializedPropertyAccessException, which the try blocks around its uses turn into an error
 * message.
 */
lateinit var pca: ISingleAccountPublicClientApplication

/**
 * Background work is launched in viewModelScope, so those coroutines are cancelled when the
 * ViewModel is cleared.
 */
class OutlookScreenModel(application: Application) : AndroidViewModel(application) {
  private val _eventFetched = MutableStateFlow<Boolean>(false)
  /**
   * Set to true after each response is parsed, even an empty one; nothing in this class sets it
   * back to false.
   */
  val eventFetched: StateFlow<Boolean> = _eventFetched // changed when new events fetched

  private val _isLoading = MutableStateFlow<Boolean>(false)
  val isLoading: StateFlow<Boolean> = _isLoading

  private val _error = MutableStateFlow("")
  val error: StateFlow<String> = _error

  private val _email = MutableStateFlow("")
  val email: StateFlow<String> = _email

  /**
   * Bearer token for the app's own backend, not for Microsoft. It is read from db in
   * initAfterOutlookClientCreated and used for the account updates, and it stays empty until that
   * has run.
   */
  private var accessToken: String = ""

  // can get this once we have a valid token
  private val _userId = MutableStateFlow("")
  /**
   * Read from the id field of the backend token via env.getFromToken, not from Microsoft.
   */
  val userId: StateFlow<String> = _userId

  private val _userGuid = MutableStateFlow("")
  val userGuid: StateFlow<String> = _userGuid // used in clientState

  // from database
  private val _watchId = MutableStateFlow("")
  /**
   * Empty means no active subscription, which initAfterOutlookClientCreated uses to decide whether
   * to fetch automatically.
   */
  val watchId: StateFlow<String> = _watchId

  // from database
  private val _watchExp = MutableStateFlow("")
  /**
   * Kept as text; it must parse with ZonedDateTime.parse, or the init coroutine jumps to its
   * catch.
   */
  val watchExp: StateFlow<String> = _watchExp // when expires

  private val _alarms = MutableStateFlow<List<Alarm>>(emptyList())
  /**
   * Only future alarms with srcType 2, loaded once at init; findAlarm searches this list.
   */
  val alarms: StateFlow<List<Alarm>> = _alarms

  private val _events = MutableStateFlow<List<MsEvent>>(emptyList())
  /**
   * Events from the last parsed fetch, ordered by their start text.
   */
  val events: StateFlow<List<MsEvent>> = _events

  /**
   * The base URL can be overridden with the a2g.graphUrl system property; otherwise the public
   * Graph endpoint is used.
   */
  private val retrofit =
      Retrofit.Builder()
          .baseUrl(System.getProperty("a2g.graphUrl", "https://graph.microsoft.com/"))
          .addConverterFactory(GsonConverterFactory.create())
          .build()

  private val graphApi = retrofit.create(MicrosoftGraphApi::class.java)

  /**
   * Requests only events whose start is at or after the current UTC instant. The call is enqueued,
   * so this returns before any result, and the callbacks clear the isLoading flag that gotTokenDo
   * set.
   */
  private fun doFetch(msToken: String) {
    try {
      val nowUtc =
          ZonedDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ISO_DATE_TIME)
      // ISO_DATE_TIME on a UTC value yields text ending in Z, which is compared with each event's
      // start/dateTime.
      val filter = "start/dateTime ge '$nowUtc'"

      val call = graphApi.getCalendarEvents("Bearer $msToken", filter)
      call.enqueue(
          object : Callback<MsEventsResponse> {
            // Network or conversion failure; the throwable text goes to both the log and error.
            override fun onFailure(call: Call<MsEventsResponse>, t: Throwable) {
              _isLoading.value = false
              env.log("Failed to fetch events $t")
              _error.value = "Failed to fetch events $t"
            }

            override fun onResponse(
                call: Call<MsEventsResponse>,
                response: Response<MsEventsResponse>
            ) {
              _isLoading.value = false
              try {
                // Retrofit gives a null body for non-2xx replies, so an HTTP error also lands here
                // as an empty list and still marks eventFetched.
                val evtList = response.body()?.events ?: emptyList()
                // Compares the raw dateTime strings, which matches time order only while all
                // values share one format and zone.
                _events.value = evtList.sortedBy { it.start.dateTime }
                _eventFetched.value = true
              } catch (e: Exception) {
                env.log("Failed parsing events: " + env.exceptionToString(e))
                _error.value = "Failed parsing events: " + e.localizedMessage
              }
            }
          }
      )
    } catch (e: Exception) {
      // This catch covers only building and enqueueing the call; errors inside the callbacks are
      // handled there.
      _isLoading.value = false
      env.log("Failed fetching events: " + e)
      _error.value = "Failed fetching events: " + e.localizedMessage
    }
  }

  /**
   * Extends an existing subscription to three days from now; on success the returned id and expiry
   * replace the stored ones via storeSubscriptionIdAndExp.
   */
  private fun doRenewSubscribe(ctx: Context, msToken: String, subscriptionId: String) {
    try {
      // Converted to UTC so that toString gives text ending in Z, e.g. a local 10:00 at UTC+2
      // becomes 08:00Z three days later.
      val expirationDateTime = ZonedDateTime.now().plusDays(3).withZoneSameInstant(ZoneOffset.UTC)
      val renewRequest =
          MsRenewSubscriptionRequest(expirationDateTime = expirationDateTime.toString())

      val call =
          graphApi.renewSubscription(
              token = "Bearer $msToken",
              subscriptionId = subscriptionId,
              request = renewRequest
          )

      call.enqueue(
          object : Callback<MsSubscriptionResponse> {
            override fun onFailure(call: Call<MsSubscriptionResponse>, t: Throwable) {
              _isLoading.value = false
              _error.value = "Failed to create subscription: ${t.message}"
            }

            override fun onResponse(
                call: Call<MsSubscriptionResponse>,
                response: Response<MsSubscriptionResponse>
            ) {
              _isLoading.value = false
              if (response.isSuccessful) {
                response.body()?.let { storeSubscriptionIdAndExp(ctx, it) }
              } else {
                // On a non-2xx reply the server's error body becomes the visible error, and the
                // stored id and expiry are left unchanged.
                _error.value = "Error: ${response.errorBody()?.string()}"
              }
            }
          }
      )
    } catch (e: Exception) {
      _isLoading.value = false
      env.log("subscribe events: " + e)
      _error.value = "Failed subscribing to events: " + e.localizedMessage
    }
  }

  /**
   * Creates a Graph subscription on me/events that posts created, updated and deleted changes to
   * the backend's /api/msEvents endpoint, valid for three days.
   */
  private fun doSubscribe(ctx: Context, msToken: String) {
    try {
      val expirationDateTime = ZonedDateTime.now().plusDays(3).withZoneSameInstant(ZoneOffset.UTC)
      // clientState joins userId and userGuid as they are at call time, e.g. 42/ab-cd; before
      // initAfterOutlookClientCreated fills them it is only a slash.
      val subscriptionRequest =
          MsSubscriptionRequest(
              changeType = "created,updated,deleted",
              notificationUrl = env.serverUrl + "/api/msEvents",
              resource = "me/events",
              expirationDateTime = expirationDateTime.toString(),
              clientState = userId.value + "/" + userGuid.value
          )

      val call =
          graphApi.createSubscription(
              token = "Bearer $msToken",
              request = subscriptionRequest
          )

      call.enqueue(
          object : Callback<MsSubscriptionResponse> {
            override fun onFailure(call: Call<MsSubscriptionResponse>, t: Throwable) {
              _isLoading.value = false
              _error.value = "Failed to create subscription: ${t.message}"
            }

            override fun onResponse(
                call: Call<MsSubscriptionResponse>,
                response: Response<MsSubscriptionResponse>
            ) {
              _isLoading.value = false
              // On success the new id and expiry are saved in memory, in the local db and on the
              // backend account.
              if (response.isSuccessful) {
                response.body()?.let { storeSubscriptionIdAndExp(ctx, it) }
              } else {
                _error.value = "Error: ${response.errorBody()?.string()}"
              }
            }
          }
      )
    } catch (e: Exception) {
      _isLoading.value = false
      env.log("subscribe events: " + e)
      _error.value = "Failed subscribing to events: " + e.localizedMessage
    }
  }

  /**
   * Deletes the current subscription on Graph; the local and backend records are cleared first,
   * whether or not the delete later succeeds.
   */
  private fun doUnsubscribe(ctx: Context, msToken: String) {
    try {
      // Copied before clearing, because clearSubscriptionIdAndExp blanks _watchId and the delete
      // still needs the old id.
      var subId = _watchId.value
      clearSubscriptionIdAndExp(ctx)

      val call =
          graphApi.deleteSubscription(
              token = "Bearer $msToken",
              subscriptionId = subId,
          )

      call.enqueue(
          object : Callback<Void> {
            override fun onFailure(call: Call<Void>, t: Throwable) {
              _isLoading.value = false
              _error.value = "Failed to unsubscribe: ${t.message}"
            }

            override fun onResponse(call: Call<Void>, response: Response<Void>) {
              _isLoading.value = false
              // A successful reply needs no action, because the state was already cleared above.
              if (!response.isSuccessful) {
                _error.value = "Error: ${response.errorBody()?.string()}"
              }
            }
          }
      )
    } catch (e: Exception) {
      _isLoading.value = false
      env.log("unsubscribe events: " + e)
      _error.value = "Failed unsubscribing to events: " + e.localizedMessage
    }
  }

  /**
   * Blanks the watch id and expiry in memory and in the local db; on the backend account only the
   * msCalendarWatchId key is reset.
   */
  fun clearSubscriptionIdAndExp(ctx: Context) {
    viewModelScope.launch(Dispatchers.IO) {
      _isLoading.value = true
      try {
        _watchId.value = ""
        _watchExp.value = ""

        db.set(ctx, "msCalendarWatchId", "")
        db.set(ctx, "msCalendarWatchExp", "")

        var response =
            api.updateAccount(
                "Bearer $accessToken",
                AccountUpdateReq(key = "msCalendarWatchId", value = "")
            )
        // A failed backend update only sets error; the local values stay cleared.
        if (!response.isSuccessful) {
          _error.value = "Error clearing subscription ID: " + response.errorBody()?.string()
        }
      } catch (e: Exception) {
        _error.value = e.message ?: "Failed to clear subscription"
      }
      _isLoading.value = false
    }
  }

  /**
   * Matches alarms whose srcId starts with the event id plus a newline, the first part written by
   * makeSrcId. The newline keeps id E1 from matching a srcId that begins with E10. Returns the
   * first match, or null.
   */
  fun findAlarm(evtId: String): Alarm? {
    val evtIdNl = evtId + "\n"
    val list = alarms.value.filter { it.srcId.startsWith(evtIdNl) }
    return if (list.isEmpty()) null else list[0]
  }

  /**
   * Reverse of findAlarm: returns the first fetched event whose id plus a newline prefixes the
   * alarm's srcId, or null.
   */
  fun findEvent(alm: Alarm): MsEvent? {
    val evtList = _events.value.filter { alm.srcId.startsWith(it.id + "\n") }
    return if (evtList.isEmpty()) null else evtList[0]
  }

  /**
   * Example: an end of 10:00 in UTC, on a device set to UTC+2, is returned as 12:00. Unparsable
   * text or an unknown zone name throws.
   */
  fun getEventEnd(evt: MsEvent): ZonedDateTime {
    // the event's local date-time is paired with its own time zone, then moved to the device zone
    val end =
        ZonedDateTime.of(
                LocalDateTime.parse(evt.end.dateTime),
                ZoneId.of(evt.end.timeZone)
            )
            .withZoneSameInstant(ZoneId.systemDefault())

    return end
  }

  /**
   * Same conversion as getEventEnd, applied to the start, and it throws on the same bad input.
   */
  fun getEventStart(evt: MsEvent): ZonedDateTime {
    // the event's local date-time is paired with its own time zone, then moved to the device zone
    val start =
        ZonedDateTime.of(
                LocalDateTime.parse(evt.start.dateTime),
                ZoneId.of(evt.start.timeZone)
            )
            .withZoneSameInstant(ZoneId.systemDefault())

    return start
  }

  /**
   * Gets a Microsoft token, then runs action doWhat through gotTokenDo: 1 fetch, 2 subscribe, 3
   * unsubscribe, 4 renew, 5 sign out. A signed-in account gets a token silently; otherwise an
   * interactive sign-in starts. init must have set pca first.
   */
  fun getTokenAndDo(ctx: Context, doWhat: Int) {
    try {
      // Clears the previous error before each attempt.
      _error.value = ""
      pca.getCurrentAccountAsync(
          object : ISingleAccountPublicClientApplication.CurrentAccountCallback {
            override fun onAccountLoaded(activeAccount: IAccount?) {
              // If we have a previous account
              // attempt to get the access token silently
              if (activeAccount != null) {
                // forceRefresh false lets MSAL return a cached token while it is still valid.
                val tokenRequest =
                    AcquireTokenSilentParameters.Builder()
                        .withScopes(
                            arrayOf(
                                "User.Read",
                                "Calendars.Read"
                            ).toMutableList()
                        )
                        .forAccount(activeAccount)
                        .forceRefresh(false)
                        .withCallback(
                            object : SilentAuthenticationCallback {
                              override fun onSuccess(authenticationResult: IAuthenticationResult) {
                                gotTokenDo(ctx, authenticationResult, doWhat)
                              }

                              // A silent failure only reports the error. It does not fall back to
                              // interactive sign-in, and isLoading is not touched because it was
                              // never set.
                              override fun onError(exception: MsalException) {
                                env.log("Authentication refresh failed: " + exception.message)
                                _error.value = "Authentication refresh failed: ${exception.message}"
                              }
                            }
                        )
                        .fromAuthority("https://login.microsoftonline.com/common")
                        .build()

                pca.acquireTokenSilentAsync(tokenRequest)
              } else {
                // Interactive sign-in needs ctx to resolve to an Activity, which shows the login
                // UI.
                pca.signIn(
                    ctx.findActivity()!!, // Required for login UI
                    null,
                    arrayOf(
                        "User.Read",
                        "Calendars.Read"
                    ),

                    // Authentication callbacks
                    object : AuthenticationCallback {
                      override fun onSuccess(authenticationResult: IAuthenticationResult) {
                        gotTokenDo(ctx, authenticationResult, doWhat)
                      }

                      override fun onError(exception: MsalException) {
                        env.log("Authentication failed: " + exception.message)
                        _error.value = "Authentication failed: ${exception.message}"
                      }

                      // Cancelling only logs, so error stays empty and no action runs.
                      override fun onCancel() {
                        env.log("Authentication was cancelled")
                      }
                    }
                )
              }
            }

            // An account switch is reported as an error, and no action runs.
            override fun onAccountChanged(priorAccount: IAccount?, currentAccount: IAccount?) {
              _error.value = "account changed"
            }

            override fun onError(exception: MsalException) {
              env.log("Authentication failed: " + exception.message)
              _error.value = "Authentication failed: ${exception.message}"
            }
          }
      )
    } catch (e: Exception) {
      env.log("Failed to getTokenAndDo: " + e.localizedMessage)
      _error.value = "Failed to getTokenAndDo: " + e.localizedMessage
    }
  }

  /**
   * Sets isLoading and records the signed-in username as email, then dispatches on doWhat. Each
   * Graph branch clears isLoading in its callbacks, and any unknown code clears it at once.
   */
  fun gotTokenDo(ctx: Context, authenticationResult: IAuthenticationResult, doWhat: Int) {
    try {
      _isLoading.value = true
      val msToken = authenticationResult.accessToken
      _email.value = authenticationResult.account.username

      when (doWhat) {
        1 -> {
          doFetch(msToken)
        }
        2 -> {
          doSubscribe(ctx, msToken)
        }
        3 -> {
          doUnsubscribe(ctx, msToken)
        }
        4 -> {
          // Renews whatever id _watchId holds now, so a subscription is expected to exist already.
          doRenewSubscribe(ctx, msToken, _watchId.value)
        }
        5 -> {
          // This signOut returns its Boolean result directly, so it runs in an IO coroutine rather
          // than on the caller's thread.
          viewModelScope.launch(Dispatchers.IO) {
            try {
              var res = pca.signOut()
              // email is cleared only when sign-out reports success.
              if (res) {
                _email.value = ""
              }
            } catch (e: Exception) {
              _error.value = "Outlook signout error: ${e.message}"
            }
            _isLoading.value = false
          }
        }
        else -> {
          _isLoading.value = false
        }
      }
    } catch (e: Exception) {
      _error.value = "Outlook Error: " + e.message
      _isLoading.value = false
    }
  }

  /**
   * Builds the single-account MSAL client from the auth_config_pd raw resource; this must happen
   * before getTokenAndDo is used.
   */
  fun init(ctx: Context) {
    var configResId = R.raw.auth_config_pd
    try {
      _error.value = ""

      PublicClientApplication.createSingleAccountPublicClientApplication(
          ctx,
          configResId,
          object : IPublicClientApplication.ISingleAccountApplicationCreatedListener {
            override fun onCreated(application: ISingleAccountPublicClientApplication) {
              pca = application

              // Runs only after the client exists, because the later fetch uses pca.
              initAfterOutlookClientCreated(ctx)
            }

            // If the client cannot be built, pca stays unset and no account or subscription state
            // is loaded.
            override fun onError(exception: MsalException) {
              env.log("Error creating outlook client " + exception)
              _error.value = "Error creating outlook client " + exception
            }
          }
      )
    } catch (e: Exception) {
      _error.value = "error: " + e.localizedMessage
    }
  }

  /**
   * Loads account and subscription state on the IO dispatcher, then the alarms, then may fetch
   * events.
   */
  fun initAfterOutlookClientCreated(ctx: Context) {
    viewModelScope.launch(Dispatchers.IO) {
      try {
        accessToken = db.get(ctx, "accessToken").toString()
        // A missing or expired backend token shows an error, but the local subscription and the
        // alarms below still load.
        if ((accessToken.length <= 0) || Utils.isExpired(accessToken)) {
          _error.value = "Please sign in first"
        } else {
          var response = api.retrieveAccount("Bearer $accessToken")
          if (response.isSuccessful) {
            _userId.value = env.getFromToken(accessToken, "id")
            val resp = response.body()
            _userGuid.value = resp?.guid ?: ""
            _watchId.value = resp?.msCalendarWatchId ?: ""
            _watchExp.value = resp?.msCalendarWatchExp ?: ""
          } else _error.value = "Cloud account retrieval ${response.raw().code()}"
        }

        // Non-empty local values win over the backend's, e.g. a db id S2 replaces a backend id S1.
        var watchId = db.get(ctx, "msCalendarWatchId") ?: ""
        var watchExp = db.get(ctx, "msCalendarWatchExp") ?: ""
        if (watchId.length > 0) {
          _watchId.value = watchId
        }
        if (watchExp.length > 0) {
          _watchExp.value = watchExp
        }

        // A past expiry clears the id in memory only, which stops the automatic fetch below; the
        // db keeps the old values. A malformed expiry throws and skips the rest of this block.
        if ((_watchExp.value.length > 0) &&
            (ZonedDateTime.parse(_watchExp.value).isBefore(ZonedDateTime.now()))
        ) {
          _watchId.value = ""
        }

        val database = db.getDatabase(ctx)
        val dao = database.alarmDao()
        // Keeps only alarms with srcType 2 among those that getFuture returns for the current time
        // in milliseconds.
        _alarms.value = dao.getFuture(env.nowMills()).filter { it.srcType == 2 }

        // Opening from a notification always fetches and consumes the flag, so a later init does
        // not fetch again for it; otherwise a fetch happens only while a subscription id is held.
        if (env.messageSource == "notification") {
          env.messageSource = ""

          getTokenAndDo(ctx, 1)
        } else {
          if (_watchId.value.length > 0) {
            getTokenAndDo(ctx, 1)
          }
        }
      } catch (e: Exception) {
        _error.value = "error: " + e.localizedMessage
      }
    }
  }

  /**
   * Joins the event id and the start and end epoch seconds with newlines, e.g. E1, 1000 and 4600
   * give E1\n1000\n4600. findAlarm and findEvent match on the part before the first newline.
   */
  fun makeSrcId(evtId: String, zdt: ZonedDateTime, zdtEnd: ZonedDateTime): String {
    return evtId + "\n" + zdt.toEpochSecond() + "\n" + zdtEnd.toEpochSecond()
  }

  /**
   * Called from the subscribe and renew callbacks. It updates memory and the local db first, then
   * saves the id and the expiry to the backend as two separate updates.
   */
  fun storeSubscriptionIdAndExp(ctx: Context, subscription: MsSubscriptionResponse) {
    viewModelScope.launch(Dispatchers.IO) {
      _isLoading.value = true
      try {
        _watchId.value = subscription.id
        _watchExp.value = subscription.expirationDateTime

        db.set(ctx, "msCalendarWatchId", subscription.id)
        db.set(ctx, "msCalendarWatchExp", subscription.expirationDateTime)

        // Uses the backend token loaded at init, which is empty if init has not run.
        var response =
            api.updateAccount(
                "Bearer $accessToken",
                AccountUpdateReq(key = "msCalendarWatchId", value = subscription.id)
            )
        // A failed id update does not stop the expiry update; if both fail, the second message
        // overwrites the first.
        if (!response.isSuccessful) {
          _error.value = "Error saving subscription ID: " + response.errorBody()?.string()
        }
        response =
            api.updateAccount(
                "Bearer $accessToken",
                AccountUpdateReq(
                    key = "msCalendarWatchExp",
                    value = subscription.expirationDateTime
                )
            )
        if (!response.isSuccessful) {
          _error.value =
              "Error saving subscription expiration: " + response.errorBody()?.string()
        }
      } catch (e: Exception) {
        _error.value = e.message ?: "Failed to save subscription"
      }
      _isLoading.value = false
    }
  }
}
