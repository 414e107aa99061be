package clients

/**
 * Retrofit service interface that the app builds with create(); its callers call no method on it.
 */
interface CommandApi
