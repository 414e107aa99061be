/*
 * Pairs a measurement unit with display text, which toString returns.
 */
package profile.measurementunit

import app.model.MeasurementUnit

class MeasurementUnitHolder(
    val measurementUnits: MeasurementUnit,
    val description: String
) {
    override fun toString() = description
}
