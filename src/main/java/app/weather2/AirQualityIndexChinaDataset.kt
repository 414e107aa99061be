package app.weather2

import app.channel.TimeValue
import app.request.model.SpectralBand

/** A Air Quality Index - China (AQI - China) data set. */
public data class AirQualityIndexChinaDataset(
    override val code: String = "air-quality_AQI-China_0-SFC",
    override var band: SpectralBand? = null,
    override val dataRange: ClosedFloatingPointRange<Double> = 0.0..500.0,
    override val noData: Double? = null,
    override val timeOffset: TimeValue? = null,
) : WeatherDataset
