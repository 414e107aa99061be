package app.weather2

import app.request.model.SpectralBand
import app.channel.TimeValue
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Swell Direction
 * @param level Level whose value is filled into the code
 */
data class SwellDirectionDataset(
    override var code: String = "marine_SWDIR_{level}-SEQ",
    override var band: SpectralBand? = null,
    override val dataRange: ClosedFloatingPointRange<Double> = 0.0..359.0,
    override val noData: Double? = 0.0,
    override val timeOffset: TimeValue? = null,
    val level: EmptyState
) : WeatherDataset {
    /**
     * Runs once at construction; copy() passes the already filled code, so changing level through
     * copy() leaves the code as it was.
     */
    init {
        // Fill the level placeholder in the code template
        code = code.replace("{level}", level.value.toString())
    }
}
