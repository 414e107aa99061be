package app.request

import app.auth.InvalidAuthTokenException
import app.request.model.HttpRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.io.IOException

internal class TileFetcher {

    suspend fun fetch(req: HttpRequest): TileResponse? {
        try {
            return withContext(Dispatchers.IO) {
                    coroutineScope {  // Wait for all children to finish
                        // A null url or method throws here and ends as a null result.
                        val response = send(req.url!!, req.method!!, req.body, req.headers)
                        response
                    }
            }
        } catch (error: Throwable) {
            // Only an IOException whose message contains "AuthenticationError" propagates, as
            // InvalidAuthTokenException; every other failure returns null.
            if (error is IOException && error.message != null &&
                error.message!!.contains("AuthenticationError", false)) {
                throw InvalidAuthTokenException()
            }
        }

        return null
    }

}
