/*
 * Builds LocalCacheEntity rows with lastQueried and updatedOn both taken from the injected clock,
 * marked not obsolete. create serializes an object for the given Type through the Moshi converter,
 * while createFromJson takes ready JSON and stores it under a fixed url.
 */
package app.cache.local

import app.json.MoshiConverter
import clock.TimeProvider
import java.lang.reflect.Type

class LocalCacheEntityFactory(
    private val moshiConverter: MoshiConverter,
    private val timeService: TimeProvider,
) {

    fun create(obj: Any?, url: String, type: Type): LocalCacheEntity =
        LocalCacheEntity(
            url = url,
            lastQueried = timeService.now(),
            updatedOn = timeService.now(),
            json = moshiConverter.toJson3(obj, type),
            obsolete = false,
        )

    fun createFromJson(json: String): LocalCacheEntity =
        LocalCacheEntity(
            url = "AERIS_URL",
            lastQueried = timeService.now(),
            updatedOn = timeService.now(),
            json = json,
            obsolete = false,
        )

    /** The entity's timestamps and obsolete flag, without its url and json. */
    fun localMetaData(entity: LocalCacheEntity): LocalCacheMetaData =
        LocalCacheMetaData(entity.lastQueried, entity.updatedOn, entity.obsolete)
}
