package app.weather2

import app.channel.TimeValue
import app.request.model.SpectralBand

/** A Air Quality Index - UBA DAQI (AQI - UBA DAQI) data set. */
public data class AirQualityIndexUBADAQIDataset(
    override val code: String = "air-quality_AQI-UBA-DAQI_0-SFC",
    override var band: SpectralBand? = null,
    override val dataRange: ClosedFloatingPointRange<Double> = 0.0..125.0,
    override val noData: Double? = null,
    override val timeOffset: TimeValue? = null,
) : WeatherDataset
