package dalritor.applink.base.string

/**
 * Reported when a string is looked up by a key that no translation or resource has.
 */
class UnknownStringException(message: String) : Exception(message)
