package app.weather2

import app.channel.TimeValue
import app.request.model.SpectralBand

/** A Air Quality Index - European (EAQI) data set. */
public data class AirQualityIndexEAQIDataset(
    override val code: String = "air-quality_AQI-EAQI_0-SFC",
    override var band: SpectralBand? = null,
    override val dataRange: ClosedFloatingPointRange<Double> = 0.0..150.0,
    override val noData: Double? = null,
    override val timeOffset: TimeValue? = null,
) : WeatherDataset
