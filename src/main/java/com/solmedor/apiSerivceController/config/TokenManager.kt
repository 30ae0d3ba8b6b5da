/*
 * Adds headers to outgoing OkHttp requests and refreshes the access token when the server rejects
 * one. intercept sends JSON headers plus the stored Authorization value, except for a single
 * request after the isTokenExpired flag is set, which goes out form-encoded and without a token.
 * OkHttp calls authenticate on an authentication failure. It blocks while a new token is fetched
 * through api and stored in encrypted preferences, then retries the request with that token. The
 * token request takes its credentials from native functions and its locale from the saved
 * language.
 */
package com.solmedor.apiSerivceController.config

import android.util.Log
import com.solmedor.config.SolmedorApplication
import com.solmedor.data.model.splash.token.GetTokenRequest
import com.solmedor.data.resource.api.Api
import com.solmedor.data.resource.preferences.PreferenceStore
import com.solmedor.data.resource.preferences.StringPreferenceStore
import com.solmedor.data.resource.preferences.StringPreferenceStore.Companion.getStringOrEmpty
import com.solmedor.di.module.PreferencesProvider
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenManager @Inject constructor(
    private val application: SolmedorApplication,
) : Authenticator,
    Interceptor{

    private val preferences: PreferenceStore

    private val tokenStorage: StringPreferenceStore

    private var currentLanguage : String? = null

    private var locale: String? = null

    init {
        // Two stores are used: plain preferences for flags and language, and encrypted preferences
        // that hold ACCESS_TOKEN.
        preferences  = PreferencesProvider(application).createPreferences()
        tokenStorage = PreferencesProvider(application).createEncryptedPreferences()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // The flag is one-shot: it is cleared before proceeding, so only this request skips the
        // Authorization header.
        if (preferences.getBoolean("isTokenExpired")) {
            preferences.put("isTokenExpired", false)
            val requestFORM: Request = original.newBuilder()
                .header(
                    "Content-Type",
                    "application/x-www-form-urlencoded"
                )
                .header("Accept", "application/json")
                .method(original.method, original.body)
                .build()
            return chain.proceed(requestFORM)
        } else {
            val request: Request = original.newBuilder()
                .header("Content-Type", "application/json")
                .header("Accept", "application/json")
                .header(
                    "Authorization",
                    tokenStorage.getStringOrEmpty(
                        "ACCESS_TOKEN")
                )
                .method(original.method, original.body)
                .build()
            return chain.proceed(request)
        }

    }

    /**
     * Returning null makes OkHttp give up and deliver the failed response to the caller.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        // The token request goes through this client too; fetching a token for it would wait on
        // itself, so its failure is returned as it is.
        if (response.request.url.encodedPath == "/token") {
            return null
        }
        val handler = TokenManagerExceptionHandler()
        // The new token is fetched in the background and awaited; the returned request carries the token stored afterwards
        val parentJob = CoroutineScope(Dispatchers.IO + handler).launch {
            val getFlightDetailsJob = async {
                val request = buildTokenRequest(this@TokenManager)
                val tokenResponse = api.getToken(
                    request.username,
                    request.password,
                    request.grantType,
                    request.sign,
                    request.language
                )
                // With no body nothing is stored, so the stored token stays as it was for the
                // check below.
                if (tokenResponse.body() == null) {
                    return@async null
                }
                tokenStorage.putString(
                    "ACCESS_TOKEN", "bearer " + tokenResponse.body()?.accessToken
                )
            }
            getFlightDetailsJob.await()
        }
        parentJob.invokeOnCompletion { e ->
            if (e != null) {
                Log.e("TAG", "authenticate: $e")
            }
        }
        // Blocks the OkHttp thread until the fetch ends or fails, so the token read next reflects
        // its outcome.
        runBlocking { parentJob.join() }
        // An unchanged token means the refresh failed or produced the same value, and a retry
        // would fail again, so null ends the loop. For example, the request sent "bearer A" and
        // storage still holds "bearer A".
        if (tokenStorage.getStringOrEmpty("ACCESS_TOKEN") == response.request.header("Authorization")) {
            return null
        }

        val realRequest = response.request.newBuilder()
                .header("Content-Type", "application/json")
                .header("Accept", "application/json")
                .header(
                    "Authorization",
                    tokenStorage.getStringOrEmpty(
                        "ACCESS_TOKEN")
                )
                .method(response.request.method, response.request.body)
                .build()

        return realRequest


    }
    companion object {
        /**
         * Runs once when the companion is first used and loads the native library that the
         * external credential functions need.
         */
        init {
            System.loadLibrary("native-lib")
        }

        @JvmStatic
        external fun userNameFromJNI(): String
        @JvmStatic
        external fun passwordFromJNI(): String
        @JvmStatic
        external fun grandTypeFromJNI(): String
        @JvmStatic
        external fun signFromJNI(): String

        /**
         * Records the saved language and its locale on the manager, then fills the token request
         * from the native functions.
         */
        private fun buildTokenRequest(tokenManager: TokenManager): GetTokenRequest {
            tokenManager.currentLanguage = tokenManager.preferences.getString("CURRENT_LANGUAGE","fa")
            // Unknown or missing language codes fall back to fa-IR: "tr" gives tr-TR, while "de"
            // gives fa-IR.
            tokenManager.locale = when(tokenManager.currentLanguage){
                ("fa") -> {
                    "fa-IR"
                }
                ("en") -> {
                    "en-US"
                }
                ("tr") -> {
                    "tr-TR"
                }
                else -> {
                    "fa-IR"
                }
            }

            return GetTokenRequest(
                username = userNameFromJNI(),
                password = passwordFromJNI(),
                grantType = grandTypeFromJNI(),
                sign = signFromJNI(),
                language =  tokenManager.locale.toString()
            )
        }
    }

    /**
     * Must be assigned before the first authenticate call. Otherwise the fetch throws inside the
     * coroutine, the error is only logged, and the token is not refreshed.
     */
    lateinit var api: Api

    private class TokenManagerExceptionHandler : AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.v("TAG", "To parent job fail $exception")
        }

    }
}
