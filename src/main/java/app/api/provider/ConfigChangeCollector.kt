/*
 * Applies configuration changes for ApiProvider. With branch 0 each value is a base URL; with any
 * other branch each value is an OkHttp client. Either way, a changed value rebuilds the
 * ApiServiceFactory and publishes it together with the base URL. ApiProvider runs one collector
 * per branch and wraps each emit in its configLock, so the two paths read and write the provider's
 * baseUrl and okHttpClient fields one at a time.
 */
package app.api.provider

import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.OkHttpClient
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class ConfigChangeCollector(val provider: ApiProvider, val branch: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (branch) {
            0 -> {
                // Throws if the collecting coroutine was cancelled, so nothing is published after
                // cancellation.
                coroutineContext.ensureActive()
                val baseUrl = value as String
                provider.logger.debug("ApiProvider onBaseUrlChanged baseUrl:'" + baseUrl + "' START")
                // A URL equal to the stored one rebuilds nothing.
                if (provider.baseUrl != baseUrl) {
                    provider.baseUrl = baseUrl
                    // The other branch drops a client that arrives before any URL, so the first
                    // URL takes the client flow's current value; if that is null too, the check
                    // below throws.
                    if (provider.okHttpClient == null) {
                        provider.okHttpClient = (provider.okHttpProvider.client.value as OkHttpClient?)
                    }
                    // Records the active base URL under the Crashlytics custom key env, so crash
                    // reports show which URL was in use.
                    FirebaseCrashlytics.getInstance().setCustomKey("env", baseUrl)
                    val okHttp = provider.okHttpClient
                        ?: throw UninitializedPropertyAccessException("lateinit property okHttpClient has not been initialized")
                    val httpService = ApiServiceFactory(
                        baseUrl,
                        okHttp, provider.moshiConverter.moshi
                    )
                    provider.mutableApiService.value = httpService
                    provider.mutableBaseUrl.value = baseUrl
                    provider.logger.debug(
                        "ApiProvider onBaseUrlChanged baseUrl:'" + baseUrl +
                            "' okHttp:" + (provider.okHttpClient
                            ?: throw UninitializedPropertyAccessException("lateinit property okHttpClient has not been initialized")) + " DONE"
                    )
                }
            }
            else -> {
                coroutineContext.ensureActive()
                val okHttpClient = value as OkHttpClient?
                if (provider.baseUrl.length != 0) {
                    val current = provider.okHttpClient
                    // A client equal to the stored one rebuilds nothing.
                    if (current == null || okHttpClient != current) {
                        provider.okHttpClient = okHttpClient
                        val baseUrl2 = provider.baseUrl
                        // A null client ends in UninitializedPropertyAccessException without
                        // replacing the published service.
                        if (okHttpClient != null) {
                            provider.logger.debug("ApiProvider onOkHttpClientChanged baseUrl:" + baseUrl2 + " okHttp:" + okHttpClient)
                            val okHttpClient2 = provider.okHttpClient
                                ?: throw UninitializedPropertyAccessException("lateinit property okHttpClient has not been initialized")
                            val serviceFactory = ApiServiceFactory(
                                provider.baseUrl, okHttpClient2, provider.moshiConverter.moshi)
                            provider.mutableApiService.value = serviceFactory
                            provider.mutableBaseUrl.value = provider.baseUrl
                            provider.logger.debug(
                                "ApiProvider onOkHttpClientChanged baseUrl:'" + provider.baseUrl + "' okHttp:" +
                                        (provider.okHttpClient
                                            ?: throw UninitializedPropertyAccessException("lateinit property okHttpClient has not been initialized")) + " DONE")
                        } else {
                            throw UninitializedPropertyAccessException("lateinit property okHttpClient has not been initialized")
                        }
                    }
                }
            }
        }
    }
}
