package app.api.provider

import okhttp3.Interceptor
import okhttp3.Response

/**
 * An interceptor which sets the user-agent header with the app version before
 * sending any client HTTP requests.
 */

class UserAgentInterceptor : Interceptor {
    override fun intercept(
        chain: Interceptor.Chain
    ): Response {
        val request = chain.request()
        // header() replaces any User-Agent already on the request, so every request carries this
        // fixed value.
        val headers = request.newBuilder()
        headers.header(
            "User-Agent",
            "APPCLIENT/515000001 Android/5.15.0"
        )
        return chain.proceed(headers.build());
    }
}
