package com.jalrinex.mapsgl.config.weather.account

/**
 * The client id and secret that the weather tiles are requested with.
 */
data class JalrinexAccount(
    val id: String,
    val secret: String,
)
