package app.weather2

import app.channel.TimeValue
import app.request.model.SpectralBand

/** A wind gust (GUST) data set. */
public data class WindGustDataset(
    override val code: String = "weather-surface_GUST_10-HTGL",
    override var band: SpectralBand? = null,
    override val dataRange: ClosedFloatingPointRange<Double> = 0.0..53.64,
    override val noData: Double? = null,
    override val timeOffset: TimeValue? = null,
) : WeatherDataset
