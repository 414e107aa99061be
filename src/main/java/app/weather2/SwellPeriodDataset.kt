package app.weather2

import app.request.model.SpectralBand
import app.channel.TimeValue
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Swell Period
 * @param level Level whose value is filled into the code
 */
data class SwellPeriodDataset(
    override var code: String = "marine_SWPER_{level}-SEQ",
    override var band: SpectralBand? = null,
    override val dataRange: ClosedFloatingPointRange<Double> = 0.0..24.0,
    override val noData: Double? = 0.0,
    override val timeOffset: TimeValue? = null,
    val level: EmptyState
) : WeatherDataset {
    /**
     * The code is a var only so this block can fill it; every placeholder occurrence is replaced,
     * not just the first.
     */
    init {
        // Fill the level placeholder in the code template
        code = code.replace("{level}", level.value.toString())
    }
}
