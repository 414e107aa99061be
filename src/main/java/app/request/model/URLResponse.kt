package app.request.model

/**
 * Data is untyped and nullable; headers keep their insertion order.
 */
data class URLResponse(
    val data: Any?,                 // Response data
    val headers: LinkedHashMap<String, String>,    // Response headers
    val statusCode: Int,            // HTTP status code
    val contentType: String         // Content type of the response
)
