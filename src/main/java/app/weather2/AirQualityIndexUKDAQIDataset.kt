package app.weather2

import app.channel.TimeValue
import app.request.model.SpectralBand

/** A Air Quality Index - UK DAQI (AQI - UK DAQI) data set. */
public data class AirQualityIndexUKDAQIDataset(
    override val code: String = "air-quality_AQI-UK-DAQI_0-SFC",
    override var band: SpectralBand? = null,
    override val dataRange: ClosedFloatingPointRange<Double> = 0.0..10.0,
    override val noData: Double? = null,
    override val timeOffset: TimeValue? = null,
) : WeatherDataset
