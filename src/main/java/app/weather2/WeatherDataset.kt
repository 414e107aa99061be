package app.weather2

import app.channel.TimeValue
import app.request.model.SpectralBand

/**
 * One data set of the weather tile service: its id in tile requests ([code]), the band it is read
 * from, the range that its values span, the value that stands for no data, and its time offset.
 */
interface WeatherDataset {
    val code: String
    var band: SpectralBand?
    val dataRange: ClosedFloatingPointRange<Double>
    val noData: Double?
    val timeOffset: TimeValue?
}
