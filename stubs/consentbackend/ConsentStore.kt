// Stand-in for the consent SDK's backend (see ConsentBackend.kt): its data, seeded from the seed
// file, and the consent records and usage marks it receives, kept in memory.
package consentbackend

/** One consent record as the SDK sends it, with the time it arrived. */
data class ConsentRecord(
    val customerId: String,
    val configId: String,
    val uuid: String,
    val extUsrData: String?,
    val consented: List<String>,
    val domain: String?,
    val timeMillis: Long
)

/**
 * The seed's sections: "configs" and "disclosures" keyed by "<customerId>/<configId>",
 * "phrases" keyed by locale, "configPhrases" keyed by config and then locale, "mappings" keyed by
 * lowercase country code (with a "defaults" entry), "geo" with the country, region and variant
 * that the config response reports, and "records", consent records to start with.
 */
internal class ConsentStore(seed: Map<String, Any?>) {
    private val configs = section(seed, "configs")
    private val disclosures = section(seed, "disclosures")
    private val phrases = section(seed, "phrases")
    private val configPhrases = section(seed, "configPhrases")
    private val mappings = seed["mappings"] as? Map<*, *>
    private val geo = section(seed, "geo")
    private val records = mutableListOf<ConsentRecord>()
    private val usage = mutableMapOf<String, Int>()

    init {
        (seed["records"] as? List<*>)?.forEach { entry ->
            val record = entry as? Map<*, *> ?: return@forEach
            records += ConsentRecord(
                customerId = record["customerId"].toString(),
                configId = record["configId"].toString(),
                uuid = record["uuid"]?.toString() ?: "seed",
                extUsrData = record["extUsrData"]?.toString(),
                consented = (record["consented"] as? List<*>)?.map { it.toString() } ?: emptyList(),
                domain = record["domain"]?.toString(),
                timeMillis = (record["timeMillis"] as? Number)?.toLong() ?: 0L
            )
        }
    }

    fun config(key: String): Any? = configs[key]?.let(::normalize)

    fun disclosures(key: String): Any = disclosures[key]?.let(::normalize) ?: emptyList<Any>()

    fun phrases(locale: String): Any? = phrases[locale]

    fun configPhrases(key: String, locale: String): Any =
        (configPhrases[key] as? Map<*, *>)?.get(locale) ?: emptyMap<String, Any>()

    fun mappings(): Any? = mappings?.let(::normalize)

    fun geoHeaders(): Map<String, String> = listOf("country", "region", "variant")
        .mapNotNull { name -> (geo[name] as? String)?.let { "x-dorrotro-$name" to it } }
        .toMap()

    @Synchronized
    fun addRecord(record: ConsentRecord) {
        records += record
    }

    @Synchronized
    fun records(): List<ConsentRecord> = records.toList()

    /** The newest record of this config for the hashed user data, if any. */
    @Synchronized
    fun latestRecord(key: String, extUsrData: String): ConsentRecord? =
        records.filter { "${it.customerId}/${it.configId}" == key && it.extUsrData == extUsrData }
            .maxByOrNull { it.timeMillis }

    @Synchronized
    fun recordUsage(key: String) {
        usage[key] = (usage[key] ?: 0) + 1
    }

    private fun section(seed: Map<String, Any?>, name: String): Map<String, Any?> =
        (seed[name] as? Map<*, *>)?.entries?.associate { it.key.toString() to it.value } ?: emptyMap()

    /** JSON numbers are read as doubles; whole ones are written back without a fraction. */
    private fun normalize(value: Any?): Any? = when (value) {
        is Double -> if (value % 1.0 == 0.0 && Math.abs(value) < Long.MAX_VALUE) value.toLong() else value
        is Map<*, *> -> value.entries.associate { it.key.toString() to normalize(it.value) }
        is List<*> -> value.map(::normalize)
        else -> value
    }
}
