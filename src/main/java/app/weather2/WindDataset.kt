package app.weather2

import app.channel.TimeValue
import app.request.model.SpectralBand

/** A wind data set. */
public data class WindDataset(
    override var code: String = "weather-surface_{component}GRD_10-HTGL",
    override var band: SpectralBand? = null,
    override val dataRange: ClosedFloatingPointRange<Double> = -53.64..53.64,
    override val noData: Double? = null,
    override val timeOffset: TimeValue? = null,
    val component: WindComponent,
) : WeatherDataset {
    /**
     * Runs after code is assigned. A code without the placeholder, such as one passed by copy(),
     * stays unchanged.
     */
    init {
        // Fill the component placeholder of the code template.
        code = code.replace("{component}", component.code)
    }
}
