/*
 * Names each feature flag by the key the flag service knows it under; each constant holds only
 * that key. The constants are sorted by name, and ALL keeps declaration order, so the admin screen
 * lists them alphabetically.
 */
package flags

/**
 * A feature flag of the flag service, by its key. A flag that the service doesn't know is off.
 */
enum class FeatureFlag(val key: String) {
    IS_ACCOUNT_CREATION_JOURNEY_ENABLED("is-account-creation-journey-enabled"),
    IS_DORROTRO_CONSENT_ENABLED("is-dorrotro-consent-enabled"),
    IS_FORECAST_MAP_ENABLED("is-forecast-map-enabled"),
    IS_FREE_TRIAL_INSIDERS_CLUB("is-free-trial-insiders-club"),
    IS_HOLIDAYS_SUPPORT_HOURS_ENABLED("is-holidays-support-hours-enabled"),
    IS_HOLIDAYS_SUPPORT_HOURS_EURO_ENABLED("is-holidays-support-hours-euro-enabled"),
    IS_HYBRID_MAP_LAYER_ENABLED("is-hybrid-map-layer-enabled"),
    IS_LAND_PROPERTY_ENABLED("is-land-property-enabled"),
    IS_MAP_GROUPING_ENABLED("is-map-grouping-enabled"),
    IS_MAP_MEASURE_ENABLED("is-map-measure-enabled"),
    IS_MEDIA_TAG_ENABLED("is-media-tag-enabled"),
    IS_MESSAGE_CENTER_ENABLED("is-message-center-enabled"),
    IS_NEW_CAMERA_TILE_ENABLED("is-new-camera-tile-enabled"),
    IS_PENDING_SETTINGS_ENABLED("is-pending-settings-enabled"),
    IS_SOFT_KILL_SWITCH_ENABLED("is-soft-kill-switch-enabled"),
    IS_TOPOGRAPHY_LAYER_ENABLED("is-topography-layer-enabled"),
    IS_WEATHER_MAP_ENABLED("is-weather-map-enabled"),
    IS_WEBAPP_PURCHASES_REDIRECTION_ENABLED("is-webapp-purchases-redirection-enabled"),
    IS_WHATS_NEW_ENABLED("is-whats-new-enabled"),
    IS_WIND_MAP_ENABLED("is-wind-map-enabled"),
    LIVE_VIDEO_STREAM("live-video-stream"),
    MEDIA_CUSTOM_METADATA("media-custom-metadata"),
    /**
     * Every other key is its constant's name lowercased with hyphens for underscores. This one
     * ends in camera-models rather than camera-model-list, so deriving keys from names would break
     * it.
     */
    OTA_JOURNEY_CAMERA_MODEL_LIST("ota-journey-camera-models"),
    ;

    /**
     * ALL is copied once from entries and holds all 23 flags. A new constant appears in it with no
     * other change.
     */
    companion object {
        /** Every flag, in declaration order (the admin screen lists them). */
        @JvmField
        val ALL: List<FeatureFlag> = entries.toList()
    }
}
