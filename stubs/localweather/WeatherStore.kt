// Part of the stand-in for the outside weather data service (see WeatherServer.kt): the seeded
// places and their observations, forecasts and sun and moon times, and the answer to one batch
// call made of several endpoint requests.
package localweather

/**
 * The seed's "locations" maps a location as the app writes it ("lat,lon" or "city,state,country")
 * to its data: "place", "conditions" (observed periods, oldest first), "hourly" and "daily"
 * (forecast periods) and "sunmoon" (one entry a day, today first).
 */
internal class WeatherStore(seed: Map<String, Any?>) {
    @Suppress("UNCHECKED_CAST")
    private val locations: Map<String, Map<String, Any?>> =
        (seed["locations"] as? Map<String, Map<String, Any?>>).orEmpty()
            .mapKeys { normalize(it.key) }

    /** The answer to `batch/{location}?requests=...`: one response per request, in order. */
    fun batch(location: String, requests: String): Map<String, Any?> {
        val data = locations[normalize(location)]
            ?: return failure("invalid_location", "The requested location was not found.")
        val responses = splitRequests(requests).map { request -> answer(data, request) }
        return mapOf("success" to true, "error" to null, "response" to mapOf("responses" to responses))
    }

    private fun answer(data: Map<String, Any?>, request: String): Map<String, Any?> {
        // Each request keeps its own "?" and "&" encoded inside the batch parameter.
        val plain = request.replace("%3F", "?", ignoreCase = true).replace("%26", "&", ignoreCase = true)
        val endpoint = plain.substringBefore('?').trim('/')
        val params = WeatherServer.decodeQuery(plain.substringAfter('?', ""))
        val limit = params["plimit"]?.toIntOrNull() ?: params["limit"]?.toIntOrNull()
        // The service's forecasts are daily unless a filter asks for other periods (1h: hourly).
        val daily = params["filter"].let { it == null || it.contains("24h") || it == "day" } || params["pfrom"] == "tomorrow"
        val response: Any? = when (endpoint) {
            "conditions" -> listOf(mapOf("periods" to conditions(data, params, limit)))
            "forecasts" -> listOf(mapOf("periods" to list(data, if (daily) "daily" else "hourly", limit)))
            "places" -> data["place"]?.let { mapOf("place" to it) }
            "sunmoon" -> list(data, "sunmoon", limit ?: 1)
            else -> return mapOf("success" to false, "request" to plain,
                "error" to mapOf("code" to "invalid_endpoint", "description" to "Unknown endpoint $endpoint"))
        }
        if (response == null || (response is List<*> && response.isEmpty())) {
            return mapOf("success" to true, "request" to plain, "response" to emptyList<Any>(),
                "error" to mapOf("code" to "warn_no_data", "description" to "No data was found for the request."))
        }
        // The request is echoed decoded, so its own "?" and "&" show.
        return mapOf("success" to true, "error" to null, "request" to plain, "response" to response)
    }

    /** Observed periods: the latest for "from=now", or those since "-Nhours" for a history. */
    private fun conditions(data: Map<String, Any?>, params: Map<String, String>, limit: Int?): List<Any?> {
        val all = list(data, "conditions", null)
        val from = params["from"] ?: params["pfrom"]
        val picked = when {
            from == null || from == "now" -> all.takeLast(1)
            from == "tomorrow" -> list(data, "daily", null)
            from.startsWith("-") && from.endsWith("hours") -> all.takeLast((from.drop(1).removeSuffix("hours").toIntOrNull() ?: 1) + 1)
            else -> all
        }
        return if (limit != null) picked.take(limit) else picked
    }

    private fun list(data: Map<String, Any?>, key: String, limit: Int?): List<Any?> {
        val values = (data[key] as? List<*>).orEmpty()
        return if (limit != null) values.take(limit) else values
    }

    companion object {
        fun failure(code: String, description: String): Map<String, Any?> =
            mapOf("success" to false, "error" to mapOf("code" to code, "description" to description), "response" to null)

        /** "45.5, -73.6" and "45.5,-73.6" name the same place; names ignore case. */
        fun normalize(location: String): String = location.split(',').joinToString(",") { it.trim().lowercase() }

        /** The requests are split on the commas that start a new "/endpoint". */
        fun splitRequests(requests: String): List<String> =
            requests.split(Regex(",(?=/)")).map { it.trimEnd(',') }.filter { it.startsWith("/") }
    }
}
