/*
 * An exception type that carries only a message, with no cause.
 */
package dalritor.applink.weather.exception

class AerisInvalidDataException(
    message: String,
) : Exception(message)
