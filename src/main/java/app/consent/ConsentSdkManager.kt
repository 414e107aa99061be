/*
 * Starts or stops every SDK in one consent category, using implementations from the map injected
 * at construction. The SDKs in a category come from filtering all SdkType entries by their
 * category, not from the map's keys. So an SdkType with no map entry counts as a failure rather
 * than being skipped. Each SDK is handled independently, and a false result or an exception is
 * logged without stopping the rest.
 */
package app.consent

import app.logging.LogLevel
import app.logging.Logger2

class ConsentSdkManager(
    private val sdkImplementations: Map<SdkType, Startable>,
) {
    private val logger = Logger2(LogLevel.NONE, false, 0)

    fun startCategory(category: ConsentCategory): Map<SdkType, Boolean> {
        logger.debug("ConsentSdkManager startCategory ${category.name}")
        // A category with no matching SdkType entries produces an empty result map.
        val categorySdks = SdkType.entries.filter { it.category == category }
        // Each SdkType appears once in entries, so the result has exactly one true or false value
        // per SDK in the category.
        return categorySdks.associate { sdk ->
            try {
                logger.debug("ConsentSdkManager startSdk ${sdk.name}")
                val implementation =
                    sdkImplementations[sdk]
                        ?: throw IllegalArgumentException(
                            "No implementation found for SDK: $sdk"
                        )

                val success = implementation.start()
                if (success) {
                    logger.debug("ConsentSdkManager ${sdk.name} started successfully")
                } else {
                    logger.warn("ConsentSdkManager ${sdk.name} start failed")
                }
                sdk to success
            } catch (e: Exception) {
                logger.error("ConsentSdkManager error starting SDK ${sdk.name}", e)
                sdk to false
            }
        }
    }

    fun stopCategory(category: ConsentCategory) {
        logger.debug("ConsentSdkManager stopCategory ${category.name}")
        val categorySdks = SdkType.entries.filter { it.category == category }
        // Same lookup and error handling as startCategory, but calling stop on each
        // implementation.
        categorySdks.associate { sdk ->
            try {
                logger.debug("ConsentSdkManager stopSdk ${sdk.name}")
                val implementation =
                    sdkImplementations[sdk]
                        ?: throw IllegalArgumentException(
                            "No implementation found for SDK: $sdk"
                        )

                val success = implementation.stop()
                if (success) {
                    logger.debug("ConsentSdkManager ${sdk.name} stopped successfully")
                } else {
                    logger.warn("ConsentSdkManager ${sdk.name} stop failed")
                }
                sdk to success
            } catch (e: Exception) {
                logger.error("ConsentSdkManager error stopping SDK ${sdk.name}", e)
                sdk to false
            }
        }
    }
}
