package app.weather2

import app.request.model.SpectralBand
import app.channel.TimeValue
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Swell Height
 * @param level Level whose value is filled into the code
 */
data class SwellHeightDataset(
    override var code: String = "marine_SWELL_{level}-SEQ",
    override var band: SpectralBand? = null,
    override val dataRange: ClosedFloatingPointRange<Double> = 0.0..15.0,
    override val noData: Double? = 0.0,
    override val timeOffset: TimeValue? = null,
    val level: EmptyState
) : WeatherDataset {
    /**
     * A level whose value prints as 1 gives "marine_SWELL_1-SEQ"; a supplied code without
     * "{level}" is kept unchanged.
     */
    init {
        // Fill the level placeholder in the code template
        code = code.replace("{level}", level.value.toString())
    }
}
