/*
 * Builds a Retrofit client using Gson and env.url, and exposes the generated ApiService as api.
 */
package com.talrivia.a2g.models

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

private val retrofitObj = Retrofit.Builder()
    .addConverterFactory(GsonConverterFactory.create())
    .baseUrl(env.url)
    .build()
val api = retrofitObj.create(ApiService::class.java)
