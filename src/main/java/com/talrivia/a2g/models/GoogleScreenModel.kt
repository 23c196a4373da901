/*
 * Reads the signed-in user's primary Google Calendar, keeps the alarms that were made from its
 * events, and manages a push-notification channel (a "watch") on that calendar. init restores the
 * user's identity and watch state from the local store and a backend account call, then loads
 * alarms. fetchEvents loads upcoming events, and watchEvents or renewWatch open a channel whose
 * token is built from userId and userGuid, so init should finish first. storeSubscriptionIdAndExp
 * saves the new channel, and cancelWatch stops it. Work runs in viewModelScope on Dispatchers.IO,
 * and results and failures go out only through StateFlows; errors are written to _error instead of
 * thrown.
 */
package com.talrivia.a2g.models

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.googleapis.javanet.GoogleNetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.client.util.DateTime
import com.google.api.services.calendar.Calendar
import com.google.api.services.calendar.CalendarScopes
import com.google.api.services.calendar.model.Channel
import com.google.api.services.calendar.model.Event

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class GoogleScreenModel(application: Application) : AndroidViewModel(application) {
    /**
     * Set to true only after a successful fetch and never reset.
     */
    private val _eventFetched = MutableStateFlow(false)
    val eventFetched: StateFlow<Boolean> get() = _eventFetched
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> get() = _isLoading
    /**
     * An empty string means no error. fetchEvents, renewWatch, cancelWatch and watchEvents clear
     * it when they start.
     */
    private val _error = MutableStateFlow<String>("")
    val error: StateFlow<String> get() = _error
    private val _email = MutableStateFlow<String>("")
    val email: StateFlow<String> get() = _email
    private val _userId = MutableStateFlow<String>("")
    val userId: StateFlow<String> get() = _userId
    private val _userGuid = MutableStateFlow<String>("")
    val userGuid: StateFlow<String> get() = _userGuid
    /**
     * Holds the channel's resourceId, not the channel id, because cancelWatch passes it as the
     * resourceId when stopping.
     */
    private val _watchId = MutableStateFlow<String>("")
    val watchId: StateFlow<String> get() = _watchId
    /**
     * Must be text that ZonedDateTime.parse accepts, because init parses it to check for expiry.
     */
    private val _watchExp = MutableStateFlow<String>("")
    val watchExp: StateFlow<String> get() = _watchExp
    private val _alarms = MutableStateFlow<List<Alarm>>(emptyList())
    val alarms: StateFlow<List<Alarm>> get() = _alarms
    private val _events = MutableStateFlow<List<Event>>(emptyList())
    val events: StateFlow<List<Event>> get() = _events
    private val _googleAccount = MutableStateFlow<GoogleSignInAccount?>(null)
    val googleAccount: StateFlow<GoogleSignInAccount?> get() = _googleAccount

    /**
     * The "\n" in the prefix stops an id from matching a longer id that begins with it. For
     * example, "ab" matches "ab\n1000\n4600" but not "abc\n1000\n4600". Returns the first match,
     * or null.
     */
    fun findAlarm(evtId: String): Alarm? {
        return _alarms.value.find { it.srcId.startsWith("$evtId\n") }
    }

    /**
     * The reverse of findAlarm. It compares only the event-id part of srcId and ignores the start
     * and end seconds.
     */
    fun findEvent(a: Alarm): Event? {
        return _events.value.find { a.srcId.startsWith("${it.id}\n") }
    }

    /**
     * All-day events carry only a date. These become midnight UTC of that date, not of the device
     * zone. An event with neither field yields the current time.
     */
    fun getEventEnd(evt: Event): ZonedDateTime {
        // Timed events carry dateTime with an offset; they are moved to the device zone.
        if (evt.end.dateTime != null)
            return ZonedDateTime.parse(evt.end.dateTime.toStringRfc3339(),  DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                .withZoneSameInstant(ZoneId.systemDefault())
        else if (evt.end.date != null)
            return ZonedDateTime.parse("${evt.end.date.toStringRfc3339()}T00:00:00.00Z", DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        return ZonedDateTime.now()
    }

    /**
     * Follows the same rules as getEventEnd, but reads the start field.
     */
    fun getEventStart(evt: Event): ZonedDateTime {
        if (evt.start.dateTime != null)
            return ZonedDateTime.parse(evt.start.dateTime.toStringRfc3339(),  DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                .withZoneSameInstant(ZoneId.systemDefault())
        else if (evt.start.date != null)
            return ZonedDateTime.parse("${evt.start.date.toStringRfc3339()}T00:00:00.00Z", DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        return ZonedDateTime.now()
    }

    fun fetchEvents(account: GoogleSignInAccount) {
        // The credential asks only for read-only access to events and acts as the given account.
        val credential = GoogleAccountCredential.usingOAuth2(getApplication<Application>().applicationContext, listOf(CalendarScopes.CALENDAR_EVENTS_READONLY)).apply {
            selectedAccount = account.account
        }
        // The system property a2g.calendarUrl can point the client at a different root URL.
        // Without it, the default Calendar endpoint is used.
        val service = Calendar.Builder(GoogleNetHttpTransport.newTrustedTransport(), GsonFactory.getDefaultInstance(), credential)
            .setRootUrl(System.getProperty("a2g.calendarUrl") ?: Calendar.DEFAULT_ROOT_URL)
            .setApplicationName("Alarm 2G").build()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _error.value = ""
                _isLoading.value = true
                val now = System.currentTimeMillis()
                // Gets at most 50 events from now onward. setSingleEvents expands recurring events
                // into instances, which the Calendar API requires when ordering by startTime.
                val events = service.events().list("primary")
                    .setMaxResults(50)
                    .setTimeMin(DateTime(now))
                    .setOrderBy("startTime")
                    .setSingleEvents(true)
                    .execute()
                _events.value = events.items
                _eventFetched.value = true
            } catch (e: Exception) {
                _error.value = "fetch events error: ${e.localizedMessage}"
                env.log("fetch events error: ${e}")
            }
            // Runs after both success and failure, so the loading flag always drops.
            _isLoading.value = false
        }
    }

    /**
     * Returns the Job so a caller can join it before reading userId or userGuid.
     */
    fun init(ctx: Context): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            try {
                val token = db.get(ctx, "accessToken").toString()
                // The backend is called only with a stored, unexpired token. Otherwise the
                // identity fields keep their current values.
                if (token.isNotEmpty() && !Utils.isExpired(token)) {
                    val retrieveAccountResp = api.retrieveAccount("Bearer $token")
                    if (!retrieveAccountResp.isSuccessful) {
                        _error.value = "Sign in error ${retrieveAccountResp.raw().code()}"
                    } else {
                        _userId.value = env.getFromToken(token, "id")
                        _userGuid.value = retrieveAccountResp.body()?.guid ?: ""
                        db.set(ctx, "userGuid", _userGuid.value)
                        _watchId.value = retrieveAccountResp.body()?.googleCalendarWatchId ?: ""
                        _watchExp.value = retrieveAccountResp.body()?.googleCalendarWatchExp ?: ""
                    }
                }
                // Watch values in the local store take priority over the server's values, but only
                // when they are non-empty.
                val watchId =  db.get(ctx, "googleCalendarWatchId") ?: ""
                val watchExp =  db.get(ctx, "googleCalendarWatchExp") ?: ""
                if (watchId.isNotEmpty())
                    _watchId.value = watchId
                if (watchExp.isNotEmpty())
                    _watchExp.value = watchExp
                // An expired watch clears only the id. The expiry stays, and an empty id marks the
                // watch as inactive.
                if (_watchExp.value.isNotEmpty()) {
                    // A value that cannot be parsed throws here. The catch below then also skips
                    // loading the alarms.
                    val exp = ZonedDateTime.parse(_watchExp.value)
                    if (exp.isBefore(ZonedDateTime.now())) {
                        _watchId.value = ""
                    }
                }
                val database = db.getDatabase(ctx)
                // Keeps only future alarms, measured against env.nowMills(), whose srcType is 3.
                _alarms.value = database.alarmDao().getFuture(env.nowMills()).filter { it.srcType == 3 }
            } catch (e: Exception) {
                _error.value = "error: ${e.localizedMessage}"
            }
        }
    }

    /**
     * For example, event "e1" with start 1000 s and end 4600 s gives "e1\n1000\n4600", the form
     * findAlarm and findEvent match on.
     */
    fun makeSrcId(evtId: String, zdt: ZonedDateTime, zdtEnd: ZonedDateTime): String {
        return "${evtId}\n${zdt.toEpochSecond()}\n${zdtEnd.toEpochSecond()}"
    }

    /**
     * Opens a new channel with a fresh UUID instead of extending the current one. Any earlier
     * channel is left running.
     */
    fun renewWatch(ctx: Context, account: GoogleSignInAccount)
    {
        val credential = GoogleAccountCredential.usingOAuth2(getApplication<Application>().applicationContext, listOf(CalendarScopes.CALENDAR_EVENTS_READONLY)).apply {
            selectedAccount = account.account
        }
        val service = Calendar.Builder(GoogleNetHttpTransport.newTrustedTransport(), GsonFactory.getDefaultInstance(), credential)
            .setRootUrl(System.getProperty("a2g.calendarUrl") ?: Calendar.DEFAULT_ROOT_URL)
            .setApplicationName("Alarm 2G").build()
        viewModelScope.launch(Dispatchers.IO) {
            _error.value = ""
            _isLoading.value = true
            try {
                val id = UUID.randomUUID().toString()
                val channel = Channel().apply {
                    this.id = id
                    this.type = "web_hook"
                    this.address = "${env.serverUrl}/api/googleEvents"
                    // Holds userId and userGuid joined by "/". Both are empty unless init has
                    // filled them.
                    this.token = "${_userId.value}/${_userGuid.value}"
                    // 30 days in milliseconds: 30×24×60×60×1000 = 2,592,000,000.
                    this.expiration = env.nowMills() + 30L * 24 * 60 * 60 * 1000
                }
                val ch = service.events().watch("primary", channel).execute()
                // This call starts its own coroutine, so isLoading can turn false before the
                // channel is saved.
                storeSubscriptionIdAndExp(ctx, ch)
            } catch (e: Exception) {
                _error.value = "subscribe error: ${e.localizedMessage}"
                env.log("subscribe error: $e")
            }
            _isLoading.value = false
        }
    }

    fun setGoogleAccount(account: GoogleSignInAccount) {
        _googleAccount.value = account
        _email.value = account.email ?: ""
    }
    /**
     * cancelWatch needs both ids from here: resourceId goes to _watchId, and the channel id goes
     * only to the local store.
     */
    private fun storeSubscriptionIdAndExp(ctx: Context, channel: Channel) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _watchId.value = channel.resourceId
                // Channel expiration is in milliseconds. Dividing by 1000 gives the seconds that
                // tsToTimeStampTz receives.
                _watchExp.value = env.tsToTimeStampTz(channel.expiration / 1000)
                val token = db.get(ctx, "accessToken").toString()
                val response = api.updateAccount("Bearer $token",
                    AccountUpdateReq(
                        "googleCalendarWatchId",
                        channel.resourceId
                    )
                )
                // A failed first update does not stop the second. If both fail, the second error
                // message replaces the first.
                if (!response.isSuccessful)
                    _error.value = "Error saving subscription ID: ${response.errorBody()?.string()}"
                val response2 = api.updateAccount("Bearer $token",
                    AccountUpdateReq(
                        "googleCalendarWatchExp",
                        _watchExp.value
                    )
                )
                if (!response2.isSuccessful)
                    _error.value = "Error saving subscription expiration: ${response2.errorBody()?.string()}"
                // The local store is written even when the server updates failed, so init will
                // still restore these values.
                db.set(ctx, "googleCalendarWatchId", _watchId.value)
                db.set(ctx, "googleCalendarWatchExp", _watchExp.value)
                db.set(ctx, "googleCalendarChannelId", channel.id)
            } catch (e: Exception) {
                _error.value = e.message ?: "Failed to save subscription"
            }
        }
    }

    /**
     * Clears the stored watch data and then asks Google to stop the channel. Because the local
     * clearing comes first, a failed stop leaves the store empty while _watchId keeps its value.
     */
    fun cancelWatch(ctx: Context, account: GoogleSignInAccount) {
        val credential = GoogleAccountCredential.usingOAuth2(getApplication<Application>().applicationContext, listOf(CalendarScopes.CALENDAR_EVENTS_READONLY)).apply {
            selectedAccount = account.account
        }
        val service = Calendar.Builder(GoogleNetHttpTransport.newTrustedTransport(), GsonFactory.getDefaultInstance(), credential)
            .setRootUrl(System.getProperty("a2g.calendarUrl") ?: Calendar.DEFAULT_ROOT_URL)
            .setApplicationName("Alarm 2G").build()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _error.value = ""
                _isLoading.value = true
                // Read before the clearing steps below, which would otherwise lose the id that
                // stop() needs.
                val channelId = db.get(ctx, "googleCalendarChannelId").toString()
                db.set(ctx, "googleCalendarWatchId", "")
                db.set(ctx, "googleCalendarWatchExp", "")
                db.set(ctx, "googleCalendarChannelId", "")
                val token = db.get(ctx, "accessToken").toString()
                // Only the watch id is cleared on the server, and the response is not checked.
                api.updateAccount("Bearer $token",
                    AccountUpdateReq("googleCalendarWatchId", "")
                )
                val channel = Channel().apply {
                    this.id = channelId // The same used in watch()
                    this.resourceId = _watchId.value // Subscription ID from setup
                }
                // Stopping a channel needs both its id and its resourceId. With only one of them,
                // the request cannot identify the channel.
                service.channels().stop(channel).execute()
                _watchId.value = ""
            } catch (e: Exception) {
                _error.value = "unsubscribe error: ${e.localizedMessage}"
                env.log("unsubscribe error: $e")
            }
            _isLoading.value = false
        }
    }

    /**
     * Clears only the email. The account, identity fields and watch state keep their values.
     */
    fun signOut() {
        _email.value = ""
    }

    /**
     * Creates a channel in the same way as renewWatch. The only difference is that the error and
     * loading flags are reset inside the try block.
     */
    fun watchEvents(ctx: Context, account: GoogleSignInAccount) {
        val credential = GoogleAccountCredential.usingOAuth2(getApplication<Application>().applicationContext, listOf(CalendarScopes.CALENDAR_EVENTS_READONLY)).apply {
            selectedAccount = account.account
        }
        val service = Calendar.Builder(GoogleNetHttpTransport.newTrustedTransport(), GsonFactory.getDefaultInstance(), credential)
            .setRootUrl(System.getProperty("a2g.calendarUrl") ?: Calendar.DEFAULT_ROOT_URL)
            .setApplicationName("Alarm 2G").build()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _error.value = ""
                _isLoading.value = true
                val id = UUID.randomUUID().toString()
                val channel = Channel().apply {
                    this.id = id
                    this.type = "web_hook"
                    this.address = "${env.serverUrl}/api/googleEvents"
                    this.token = "${_userId.value}/${_userGuid.value}"
                    this.expiration = env.nowMills() + 30L * 24 * 60 * 60 * 1000
                }
                val ch = service.events().watch("primary", channel).execute()
                storeSubscriptionIdAndExp(ctx, ch)
            } catch (e: Exception) {
                _error.value = "subscribe error: ${e.localizedMessage}"
                env.log("subscribe error: $e")
            }
            _isLoading.value = false
        }
    }
}
