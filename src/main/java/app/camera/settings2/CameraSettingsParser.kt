/*
 * Reads the settings JSON of a local cache entry into a CameraSettingsModel: parse decodes it to a
 * map, validates it, flattens some values, then turns each key into a TextValue.
 */
package app.camera.settings2

import app.cache.local.LocalCacheEntity
import app.json.MoshiConverter

class CameraSettingsParser(
        private val moshiConverter: MoshiConverter,
        private val cameraSettingsValidator: CameraSettingsValidator
) {


    /** [parse] under the name the account flows call. */
    fun toModel(localCacheEntity: LocalCacheEntity): CameraSettingsModel = parse(localCacheEntity)

    fun parse(
            localCacheEntity: LocalCacheEntity
    ): CameraSettingsModel {


        val source = localCacheEntity.json
        @Suppress("UNCHECKED_CAST")
        var settings: Map<String, Any?>? = moshiConverter.fromJson(source, Map::class.java) as Map<String, Any?>?
        if (settings == null) {
            settings = mapOf();
        }

        cameraSettingsValidator.validate(settings)

        settings = settings
                .mapValues {

                    // sensibility keeps only its object's level entry, or an empty string when
                    // level is absent.
                    if (it.key == "sensibility") {

                        (it.value as Map<*, *>)
                                .get("level")
                                ?: ""

                    } else if (it.key == "timeFormat") {

                        // timeFormat goes through its string form, so 24 and "24" both become
                        // 24.0.
                        it.value.toString().toDouble()

                    } else {

                        it.value

                    }
                }


            return CameraSettingsModel(
                    settings = settings
                            .mapKeys {

                                checkSettingId(it.key)

                                it.key.toTextValue()

                            }


            )

    }


}
