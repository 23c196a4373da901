/*
 * Retrofit endpoints for password reset, sign-in, sign-up, push token, sign-out and account
 * management. Each is a suspend function that returns a Response wrapper, so callers check the
 * HTTP status themselves. Calls under /api/manage take the Authorization header value as an
 * argument.
 */
package com.talrivia.a2g.models

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Url

interface ApiService {
    @POST("/api/forgot")
    suspend fun forgotPwd(@Body r: ForgotReq) : Response<GenericResp>

    @POST("/api/signin")
    suspend fun signIn(@Body r: SignInReq) : Response<SignInResp>

    @POST("/api/signup")
    suspend fun signUp(@Body r: SignUpReq) : Response<GenericResp>

    @POST("/api/manage/pushToken")
    suspend fun sendPushToken(@Header("Authorization") authHeader: String,
                              @Body r: PushTokenReq) : Response<GenericResp>

    @POST("/api/manage/signout")
    suspend fun signOut(@Header("Authorization") authHeader: String,
                              @Body r: SignOutReq) : Response<GenericResp>

    @GET("/api/manage/account")
    suspend fun retrieveAccount(@Header("Authorization") authHeader: String) : Response<AccountGetResp>

    @PATCH("/api/manage/account")
    suspend fun updateAccount(@Header("Authorization") authHeader: String,
                                @Body r: AccountUpdateReq) : Response<GenericResp>

    @DELETE("/api/manage/account")
    suspend fun deleteAccount(@Header("Authorization") authHeader: String) : Response<GenericResp>

    /**
     * There is no fixed path here; the caller passes the URL, and Retrofit resolves it against the
     * base URL.
     */
    @GET
    suspend fun fetchLabLast(@Url url: String) : Response<FetchLabLastResp>
}
