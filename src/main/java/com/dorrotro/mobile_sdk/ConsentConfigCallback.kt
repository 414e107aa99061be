/*
 * Handles the Retrofit response for a config request and retries failed attempts with exponential
 * backoff, posted to the main looper. It retries on a network failure, on a successful response
 * with no body, and on HTTP codes of 500 or more; other HTTP errors report failure at once. The
 * retry counter is a shared IntRef, so every attempt rescheduled through
 * fetchConfigWithRetry_attemptFetch counts against the same currentMaxRetries limit. For a usable
 * body, the headers are processed first, then the callback gets the config, and then any pending
 * consent is processed.
 */
package com.dorrotro.mobile_sdk

import android.os.Handler
import android.os.Looper
import com.dorrotro.mobile_sdk.data.model.Config
import kotlin.jvm.internal.Ref
import kotlin.math.pow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ConsentConfigCallback(
    private val manager: ConsentManager,
    private val callback: (Boolean, Config?) -> Unit,
    private val retries: Ref.IntRef,
    private val currentMaxRetries: Int,
) : Callback<Config> {
    override fun onFailure(call: Call<Config>, t: Throwable) {
        if (retries.element < currentMaxRetries) {
            // The counter rises before the delay is computed, so the first retry waits 2000 ms,
            // the second 4000 ms and the third 8000 ms.
            retries.element++
            val delayMillis = (1000 * 2.0.pow(retries.element.toDouble())).toLong()
            Handler(Looper.getMainLooper()).postDelayed(
                { ConsentManager.fetchConfigWithRetry_attemptFetch(manager, callback, retries, currentMaxRetries) },
                delayMillis
            )
        } else {
            // Retries are exhausted, so the callback gets failure with no config.
            callback(false, null)
        }
    }

    override fun onResponse(call: Call<Config>, response: Response<Config>) {
        val httpResponse = response.raw()


        if (httpResponse.isSuccessful) {
            val body = response.body()
            if (body != null) {
                manager.processConfigHeaders(httpResponse.headers, body)
                callback(true, body)
                
                // Check for pending consent after config is ready
                if (manager.dorrotroPreferences.hasPendingConsent()) {
                    manager.processPendingConsent()
                }
            } else {
                // Config is null, retry
                if (retries.element < currentMaxRetries) {
                    retries.element++
                    val delayMillis = (1000 * 2.0.pow(retries.element.toDouble())).toLong()
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            ConsentManager.fetchConfigWithRetry_attemptFetch(
                                manager,
                                callback,
                                retries,
                                currentMaxRetries
                            )
                        },
                        delayMillis
                    )
                } else {
                    callback(false, null)
                }
            }
        } else {
            // HTTP error

            // Retry on 5xx errors
            if (retries.element < currentMaxRetries && response.raw().code >= 500) {
                retries.element++
                val delayMillis = (1000 * 2.0.pow(retries.element.toDouble())).toLong()
                Handler(Looper.getMainLooper()).postDelayed(
                    { ConsentManager.fetchConfigWithRetry_attemptFetch(manager, callback, retries, currentMaxRetries) },
                    delayMillis
                )
            } else {
                // Reached at once for codes below 500, such as 404, or for a 5xx code once the
                // retries are used up.
                callback(false, null)
            }
        }
    }
}
