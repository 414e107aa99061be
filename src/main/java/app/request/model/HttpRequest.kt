package app.request.model

/**
 * Mutable description of one request; the content type is always JSON and cannot be changed.
 */
class HttpRequest(
        /**
         * The URL to make the request to.
         */
        val urlString: String) {
    /** The HTTP method to use (e.g., "GET", "POST"). */
    var method = "GET"

    /** Headers to include in the request. */
    val headers = mutableMapOf<String, String>()

    /** Query parameters to include in the request. */
    val queryParams = mutableMapOf<String, String>()

    /** The body of the request (e.g., for POST requests). */
    var body: String? = null

    /** The content type of the request body. */
    val contentType = "application/json"

    /**
     * Replaces any earlier Authorization header; the value is stored as given, so any scheme
     * prefix must be included.
     */
    fun setAuthorization(value: String) {
        headers["Authorization"] = value
    }
}
