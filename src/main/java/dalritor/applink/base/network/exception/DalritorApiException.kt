/*
 * Abstract base for the API errors, which wraps its cause as an IOException.
 */
package dalritor.applink.base.network.exception

import java.io.IOException

abstract class DalritorApiException(e: Throwable) : IOException(e)
