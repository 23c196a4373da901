/*
 * Holds the account screen's state in a StateFlow and runs each account action (sign in, sign up,
 * sign out, password reset, delete, settings load, push token upload) as a coroutine in
 * viewModelScope. Each action calls the api, then copies its result or error text into that state.
 * Actions that need a session read the bearer token that signIn writes to db under "accessToken".
 * Sign out and delete clear that key. getExp and isExpired read the expiry claim from a token's
 * payload locally, without any network call.
 */
package com.talrivia.a2g.models

import android.content.Context
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.json.JSONObject
import java.nio.charset.Charset
import java.util.Base64

class AccountScreenModel: ViewModel() {

    // data that screen/UI displays
    private val _uiState = MutableStateFlow(AccountScreenState())
    // Expose immutable state
    val uiState = _uiState.asStateFlow()

    /**
     * Starting a load clears message and error so an earlier result is not shown during the
     * new request. Stopping keeps whatever the request set.
     */
    private fun setIsLoading(yes: Boolean) {
        _uiState.update { currentState ->
            if (yes) currentState.copy(isLoading = true, message = "", error = "")
            else currentState.copy(isLoading = false)
        }
    }

    /**
     * delete account
     */
    fun deleteAccount(ctx: Context)
    {
        viewModelScope.launch {
            try {
                val accessToken = db.get(ctx, "accessToken").toString()
                val response = api.deleteAccount("Bearer $accessToken")
                if (response.isSuccessful) {
                    // Only the token and the error are cleared here. Email and the calendar watch
                    // fields stay in the state, and any earlier message is kept, because this
                    // action does not go through setIsLoading.
                    _uiState.update { currentState ->
                        currentState.copy(accessToken = "", error = "")
                    }
                    // Emptying the stored token makes a later loadSettings or savePushToken return
                    // before it sends any request.
                    db.set(ctx, "accessToken", "")
                }
                else {
                    _uiState.update { currentState ->
                        currentState.copy(error = "Delete account failed ${response.message()}")
                    }
                }
            }
            catch (e: Exception) {
                env.log("$e")
                _uiState.update { currentState ->
                    currentState.copy(error = "Failed to delete account: $e")
                }
            }
        }
    } // fun deleteAccount*/

    /**
     * request a new password
     */
    fun forgotPwd(email: String)
    {
        viewModelScope.launch {
            setIsLoading(true)
            try {
                val response = api.forgotPwd(ForgotReq(email))
                // Success needs both an HTTP success status and a body code of 200. A null body
                // gives a null code, so it falls to the next branch, and the error then reads
                // "Reset failed null".
                if (response.isSuccessful && response.body()?.code == 200) {
                    _uiState.update { currentState ->
                        currentState.copy(message = "An email has been sent to you to reset your password.")
                    }
                }
                else if (response.isSuccessful) {
                    _uiState.update { currentState ->
                        currentState.copy(error = "Reset failed ${response.body()?.message}")
                    }
                }
                else {
                    _uiState.update { currentState ->
                        currentState.copy(error = "Reset failed ${response.message()}")
                    }
                }
            }
            catch (e: Exception) {
                env.log("$e")
                _uiState.update { currentState ->
                    currentState.copy(error = "Reset failed $e")
                }
            }
            finally {
                // This runs after a success, a failure or an exception. It only turns isLoading
                // off, so the message or error set above stays visible.
                setIsLoading(false)
            }
        }
    } // fun forgotPwd*/

    /**
     * Returns the token's "exp" claim as a number, or -1 when the token is empty or anything
     * fails. That includes a token with no dot (splitToken[1] throws), bad Base64, non-JSON text,
     * a missing claim, or an exp that is not a whole number. Example: a middle part that decodes
     * to {"exp":1000} gives 1000, because getString turns the number into the text "1000" and
     * toLong parses it.
     */
    fun getExp(jwt: String): Long
    {
        var value = -1L

        if (jwt.length == 0) {
            return -1L
        }

        // read the "exp" claim from the jwt payload
        val splitToken = jwt.split(".")
        try {
            val charset = Charset.forName("UTF-8")
            // Only the second dot-separated part, the payload, is decoded, with the URL-safe
            // Base64 alphabet. The signature part is never checked.
            val payload = Base64
                .getUrlDecoder()
                .decode(splitToken[1].toByteArray(charset))
                .toString(charset)
            val json = JSONObject(payload)
            value = json.getString("exp").toLong()
        } catch (e: Exception) {
        }

        return value
    }

    /**
     * check if jwt expired
     */
    fun isExpired(jwt: String): Boolean
    {
        // Starts at true, so any parse failure in the block below leaves the token counted as
        // expired.
        var value = true

        if (jwt.length == 0) {
            return true
        }

        // read the "exp" claim from the jwt payload
        val splitToken = jwt.split(".")
        try {
            val charset = Charset.forName("UTF-8")
            val payload = Base64
                .getUrlDecoder()
                .decode(splitToken[1].toByteArray(charset))
                .toString(charset)
            val json = JSONObject(payload)
            val exp = json.getString("exp").toLong()

            // exp is in seconds, so the clock is cut down to whole seconds first. Example with exp
            // 1000: at 999500 ms now is 999, so the token is still valid. At 1000000 ms now is
            // 1000, and a token whose exp equals now counts as expired.
            if (exp > System.currentTimeMillis() / 1000) {
                value = false
            }
        } catch (e: Exception) {
        }

        return value
    } // fun isExpired*/

    /**
     * load settings
     */
    fun loadSettings(ctx: Context)
    {
        viewModelScope.launch {
            try {
                // A stored value that is missing becomes an empty string, so the length check
                // below also covers keys that were never set.
                val email = db.get(ctx, "email") ?: ""
                val accessToken = db.get(ctx, "accessToken") ?: ""
                // With no stored token the state is left untouched and no request is sent.
                if (accessToken.length <= 0) {
                    return@launch
                }

                val response = api.retrieveAccount("Bearer $accessToken")
                if (response.isSuccessful) {
                    val body = response.body()
                    // Any field missing from the response, or a null body, becomes an empty string
                    // in the state.
                    val guid = body?.guid ?: ""
                    val googleCalendarWatchId = body?.googleCalendarWatchId ?: ""
                    val googleCalendarWatchExp = body?.googleCalendarWatchExp ?: ""
                    val msCalendarWatchId = body?.msCalendarWatchId ?: ""
                    val msCalendarWatchExp = body?.msCalendarWatchExp ?: ""

                    // The email shown comes from local storage, not from the server response.
                    _uiState.update { currentState ->
                        currentState.copy(
                            email = email,
                            accessToken = accessToken,
                            userGuid = guid,
                            googleCalendarWatchId = googleCalendarWatchId,
                            googleCalendarWatchExp = googleCalendarWatchExp,
                            msCalendarWatchId = msCalendarWatchId,
                            msCalendarWatchExp = msCalendarWatchExp
                        )
                    }
                }
                else {
                    // Only a 404 clears the stored email and token. Other failure codes change
                    // neither storage nor the state, and set no error.
                    if (response.raw().code() == 404) { // account not found
                        db.set(ctx, "email", "")
                        db.set(ctx, "accessToken", "")
                    }
                }
            }
            catch (e: Exception) {
                env.log("$e")
                _uiState.update { currentState ->
                    currentState.copy(error = "data loading failed $e")
                }
            }
        }
    } // fun loadSettings*/

    /**
     * save push token at server
     */
    fun savePushToken(ctx: Context, pushToken: String)
    {
        viewModelScope.launch {
            try {
                // On devices matching these "generic" checks the method returns before any
                // request, with no error and no log entry.
                if (Build.DEVICE.lowercase().startsWith("generic")) {
                    return@launch
                }
                if (Build.FINGERPRINT.lowercase().contains("generic")) {
                    return@launch
                }

                val accessToken = db.get(ctx, "accessToken") ?: ""

                // The token is logged before the session checks below, so it is logged even when
                // nothing is sent.
                env.log("saving push token: $pushToken")

                // A missing or expired token ends the method silently. isExpired also treats a
                // token it cannot parse as expired.
                if (accessToken.length <= 0 || isExpired(accessToken)) {
                    return@launch
                }

                val response = api.sendPushToken("Bearer $accessToken", PushTokenReq(pushToken, "a"))
                if (!response.isSuccessful) {
                    // Failures go to the local log through db.log, not into uiState, so the screen
                    // shows nothing.
                    db.log(ctx, 0, 0L, LOG_ERROR, "Failed to save push notification token: ${response.message()}")
                }
            }
            catch (e: Exception) {
                db.log(ctx, 0, 0L, LOG_ERROR, "Failed to save push notification token: $e")
            }
        }
    } // fun savePushToken*/

    fun setEmail(em: String)
    {
        _uiState.update { currentState ->
            currentState.copy(
                email = em
            )
        }
    }

    /**
     * mode: 1 sign in, 2 sign up, 3 reset password
     */
    fun setMode(m: Int)
    {
        // The value is stored as given, with no range check against the three modes.
        _uiState.update { currentState ->
            currentState.copy(
                mode = m
            )
        }
    }

    /**
     * jwt token
     */
    fun signIn(ctx: Context, email: String, pwd: String) {
        viewModelScope.launch {
            setIsLoading(true)
            try {
                // The push token is empty when the device name starts with "emu64a" or "generic",
                // or the fingerprint contains "generic". Otherwise the Firebase token is awaited.
                // If that await throws, the catch below reports the whole sign in as failed.
                val pushToken =
                    if (!(Build.DEVICE.lowercase().startsWith("emu64a")))
                    {
                        if (Build.DEVICE.lowercase().startsWith("generic")) ""
                        else if (Build.FINGERPRINT.lowercase().contains("generic")) ""
                        else Firebase.messaging.token.await()
                    }
                    else {
                        ""
                    }

                val response = api.signIn(SignInReq(email, pwd, pushToken, "a"))
                if (response.isSuccessful) {
                    val body = response.body()
                    // A null body gives a null code, so it goes to the error branch, whose text
                    // then ends in "null". Inside this branch body is smart-cast to non-null.
                    if (body?.code == 200) {
                        // On success the server returns the JWT in the message field.
                        val jwt = body.message

                        _uiState.update { currentState ->
                            currentState.copy(
                                email = email,
                                accessToken = jwt
                            )
                        }

                        // The four calendar watch values are saved here so that signOut can read
                        // them back and send them to the server.
                        db.set(ctx, "email", email)
                        db.set(ctx, "accessToken", jwt)
                        db.set(ctx, "googleCalendarWatchId", body.googleCalendarWatchId)
                        db.set(ctx, "googleCalendarWatchExp", body.googleCalendarWatchExp)
                        db.set(ctx, "msCalendarWatchId", body.msCalendarWatchId)
                        db.set(ctx, "msCalendarWatchExp", body.msCalendarWatchExp)
                    } else {
                        _uiState.update { currentState ->
                            currentState.copy(error = "Sign in failed ${body?.message}")
                        }
                    }
                }
                else {
                    _uiState.update { currentState ->
                        currentState.copy(error = "Sign in failed ${response.message()}")
                    }
                }
            }
            catch (e: Exception) {
                env.log("$e")
                _uiState.update { currentState ->
                    currentState.copy(error = "Sign in failed $e")
                }
            }
            finally {
                setIsLoading(false)
            }
        }
    } // fun signIn*/

    /**
     * sign out
     */
    fun signOut(ctx: Context)
    {
        viewModelScope.launch {
            try {
                val accessToken = db.get(ctx, "accessToken") ?: ""
                if (accessToken.length <= 0) {
                    return@launch
                }

                // Missing watch entries are sent as empty strings.
                val googleCalendarWatchId = db.get(ctx, "googleCalendarWatchId") ?: ""
                val googleCalendarWatchExp = db.get(ctx, "googleCalendarWatchExp") ?: ""
                val msCalendarWatchId = db.get(ctx, "msCalendarWatchId") ?: ""
                val msCalendarWatchExp = db.get(ctx, "msCalendarWatchExp") ?: ""

                val response = api.signOut("Bearer $accessToken", SignOutReq(googleCalendarWatchId, googleCalendarWatchExp, msCalendarWatchId, msCalendarWatchExp))
                if (!response.isSuccessful) {
                    // Unlike the other actions, the error shows the numeric HTTP status, not the
                    // status message.
                    _uiState.update { currentState ->
                        currentState.copy(error = "Failed to sign out: ${response.code()}")
                    }
                }
                else {
                    // The token and the stored push token are cleared. The stored email and watch
                    // entries are kept, so email stays filled in for the next sign in.
                    _uiState.update { currentState ->
                        currentState.copy(accessToken = "")
                    }
                    db.set(ctx, "accessToken", "")
                    db.set(ctx, "pushToken", "")
                }
            }
            catch (e: Exception) {
                env.log("$e")
                _uiState.update { currentState ->
                    currentState.copy(error = "Failed to sign out: $e")
                }
            }
        }
    } // fun signOut*/

    /**
     * Like forgotPwd, success needs an HTTP success status and a body code of 200.
     */
    fun signUp(email: String, pwd: String)
    {
        viewModelScope.launch {
            setIsLoading(true)
            try {
                val response = api.signUp(SignUpReq(email, pwd))
                if (response.isSuccessful && response.body()?.code == 200) {
                    // Mode 1 is sign in in the scheme documented on setMode. The screen switches
                    // there and shows the confirm-email message.
                    _uiState.update { currentState ->
                        currentState.copy(mode = 1, message = "Before signing in, please check your email to confirm your email address first. ")
                    }
                }
                else if (response.isSuccessful) {
                    _uiState.update { currentState ->
                        currentState.copy(error = "Sign Up failed ${response.body()?.message}")
                    }
                }
                else {
                    _uiState.update { currentState ->
                        currentState.copy(error = "Sign Up failed ${response.message()}")
                    }
                }
            }
            catch (e: Exception) {
                env.log("$e")
                _uiState.update { currentState ->
                    currentState.copy(error = "Sign Up failed $e")
                }
            }
            finally {
                setIsLoading(false)
            }
        }
    } // fun signUp*/

} // class*/
