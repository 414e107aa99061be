package app.di

import okhttp3.Request

/**
 * What the authentication interceptor shares between its calls: the lock that lets one refresh run
 * at a time, and the request with the access token in its Authorization header.
 */
internal object ChainedType {
    val lock = Any()

    fun withAccessToken(request: Request, accessToken: String): Request =
        request.newBuilder().header("Authorization", "Bearer $accessToken").build()
}
